/*
 * Reuses DownloadTest's waitForTasks and nextStarted to reach the main screen the splash launched.
 * It then idles the looper so the first page is in the frame. Rows are printed through texts,
 * which flattens each row into the strings of its TextViews. save draws the window's decor view
 * into a bitmap, which is why the class fixes a screen size and native graphics. The server is
 * stopped in finally even if a step throws.
 */
package it.agm.profor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import it.agm.profor.activity.MainActivity;
import it.agm.profor.activity.SplashActivity;

import java.io.FileOutputStream;

import newssites.NewsSitesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, in its host: opens the launcher the way a user does, with Robolectric's default
 * connected network, the settings as they stand and the sites' stand-in serving the pages; then
 * prints what the main screen and the players' page show and draws them to target/*.png.
 * Not part of the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		NewsSitesServer sites = NewsSitesServer.start();
		try {
			Robolectric.setupActivity(SplashActivity.class);
			DownloadTest.waitForTasks();
			MainActivity main = Robolectric.buildActivity(MainActivity.class, DownloadTest.nextStarted()).setup().get();
			shadowOf(Looper.getMainLooper()).idle();

			ListView sources = (ListView) main.findViewById(R.id.testate_list);
			for (int i = 0; i < sources.getAdapter().getCount(); i++) {
				View row = sources.getAdapter().getView(i, null, sources);
				// texts already ends each string with a space, so a hidden row prints as "Source:
				// Name (hidden)".
				System.out.println("Source: " + texts(row) + (row.findViewById(R.id.tabSnippet).getVisibility() == View.VISIBLE ? "" : "(hidden)"));
			}
			Spinner chooser = (Spinner) main.findViewById(R.id.match_spinner);
			for (int i = 0; i < chooser.getAdapter().getCount(); i++) {
				System.out.println("Match: " + chooser.getAdapter().getItem(i));
			}
			// Prints the page that the chooser's first selection put in the frame.
			printPage(main, "Home", R.id.nameHome, R.id.moduleHome, R.id.listHome);
			printPage(main, "Away", R.id.nameAway, R.id.moduleAway, R.id.listAway);
			save(main, "target/main-screen.png");

			// Clicking the menu item replaces the content frame, and idling runs that commit
			// before the rows are read.
			shadowOf(main).clickMenuItem(R.id.action_players);
			shadowOf(Looper.getMainLooper()).idle();
			printRows("Player", (ListView) main.findViewById(R.id.listViewGiocatoriRosa));
			save(main, "target/players-screen.png");
		} finally {
			sites.stop();
		}
	}

	private static void printPage(Activity activity, String side, int name, int module, int list) {
		// Prints the name and module on one line, then one line per list row, labelled with the
		// side.
		System.out.println(side + ": " + ((TextView) activity.findViewById(name)).getText() + " "
				+ ((TextView) activity.findViewById(module)).getText());
		printRows(side + " player", (ListView) activity.findViewById(list));
	}

	private static void printRows(String label, ListView list) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(label + ": " + texts(list.getAdapter().getView(i, null, list)));
		}
	}

	/** The texts of a row's views, in layout order. */
	private static String texts(View view) {
		// A TextView, buttons included, gives its text plus a space. A ViewGroup gives its
		// children's texts in child order. Any other view gives an empty string.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			out.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return out.toString();
	}

	private static void save(Activity activity, String file) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap rejects a width or height
		// of zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
