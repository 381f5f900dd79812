/*
 * Covers the two ways SplashActivity ends without downloading. With no active network, both it and
 * FirstPreferenceActivity show the connection error dialog and stay open. With both sources turned
 * off, the splash opens MainActivity at once, and that screen then shows the waiting view.
 */
package it.agm.profor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import it.agm.profor.activity.FirstPreferenceActivity;
import it.agm.profor.activity.MainActivity;
import it.agm.profor.activity.SplashActivity;
import it.agm.profor.fragment.LoaderFragment;
import it.agm.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void withoutConnectionBothScreensShowTheErrorDialogAndStay() {
		Context app = RuntimeEnvironment.getApplication();
		// The shadow reports no connection when the active NetworkInfo is null.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : new Class[] { SplashActivity.class, FirstPreferenceActivity.class }) {
			Activity activity = Robolectric.setupActivity(screen);
			// The latest dialog is the one each screen opened during setup.
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("ERROR", ((TextView) dialog.findViewById(R.id.titleDialog)).getText().toString());
			assertEquals(Utility.ERRORE_DI_CONNESSIONE,
					((TextView) dialog.findViewById(R.id.alert_message)).getText().toString());
			// Dismissing the dialog must neither finish the screen nor launch another one.
			dialog.findViewById(R.id.alert_buttom).performClick();
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void bothSourcesOffOpensMainAtOnceWithTheWaitingView() {
		// commit writes synchronously, so the splash reads both sources as off during setup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("gazzettaFor", false).putBoolean("fantagazzettaFor", false).commit();
		// Cleared so that the waiting view can only come from having no loaded matches.
		ProbFor.matchList = null;
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The intent is available right after setup, with no task to wait for.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Built from that intent, the way the system would start it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof LoaderFragment);
	}
}
