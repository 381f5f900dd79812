/*
 * Checks what MainActivity shows when ProbFor is filled by hand rather than by downloads. It
 * covers the match page and chooser, the source list, the waiting view, the players page and the
 * settings launch. The static helpers build line-ups with a fixed shape: two starters numbered 1
 * and 2 and one reserve numbered 12. That fixed shape lets the expected row lists be written out
 * in full. Fragment commits and chooser selections run on the main looper, so each step that
 * changes the screen is followed by idling it.
 */
package it.agm.profor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import it.agm.profor.activity.MainActivity;
import it.agm.profor.activity.SettingsActivity;
import it.agm.profor.fragment.LoaderFragment;
import it.agm.profor.fragment.PlaceholderFragment;
import it.agm.profor.model.Match;
import it.agm.profor.model.Team;
import it.agm.profor.model.TeamPlayer;
import it.agm.profor.model.Testata;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.model.Player;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void reset() {
		// ProbFor's fields are static, so each test resets them instead of inheriting another
		// test's lists.
		ProbFor.testate = new ArrayList<Testata>();
		ProbFor.matchList = ProbFor.matchListGazza = ProbFor.matchListFG = null;
	}

	static ArrayList<TeamPlayer> players(String... numberName) {
		ArrayList<TeamPlayer> list = new ArrayList<TeamPlayer>();
		for (String s : numberName) {
			TeamPlayer p = new TeamPlayer();
			// "12:Bench" gives number "12" and name "Bench". A string without a colon fails with
			// an index error, and any text after a second colon is dropped.
			p.setNumero(s.split(":")[0]);
			p.setNome(s.split(":")[1]);
			list.add(p);
		}
		return list;
	}

	static Team team(String name, String module, String starter, String reserve) {
		Team t = new Team();
		t.setTeamName(name);
		t.setModulo(module);
		// team("A", ..., "A", "ABench") gives starters "A1" and "A2" and the single reserve
		// "ABench".
		t.setTeamHolderPlayers(players("1:" + starter + "1", "2:" + starter + "2"));
		t.setTeamReservePlayers(players("12:" + reserve));
		return t;
	}

	static Match match(String home, String away) {
		Match m = new Match();
		// Home sides always play 4-3-3 and away sides 3-5-2, which the module assertions rely on.
		m.setHomeTeam(team(home, "4-3-3", home, home + "Bench"));
		m.setAwayTeam(team(away, "3-5-2", away, away + "Bench"));
		return m;
	}

	static MainActivity startMain() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Idling runs the fragment commit and the chooser's first selection, which setupActivity
		// alone leaves pending.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Names shown by a list's rows, through its adapter's own views. */
	static ArrayList<String> rows(ListView list, int textId) {
		ArrayList<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build each row fresh, so the rows read back are
			// never recycled views.
			View row = list.getAdapter().getView(i, null, list);
			out.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return out;
	}

	@Test
	public void matchPageShowsFirstMatchAndChoosingAnotherNeverRepeatsTheBench() {
		ProbFor.matchList = new ArrayList<Match>(Arrays.asList(match("Milan", "Inter"), match("Napoli", "Lazio"),
				match("Torino", "Roma")));
		// Cleared before the start so the log check below sees only this test's entries.
		ShadowLog.clear();
		MainActivity activity = startMain();
		assertEquals("MILAN", text(activity, R.id.nameHome));
		assertEquals("INTER", text(activity, R.id.nameAway));
		assertEquals("4-3-3", text(activity, R.id.moduleHome));
		assertEquals("3-5-2", text(activity, R.id.moduleAway));
		// The empty entry sits between the starters and the bench, so the three players give four
		// rows.
		assertEquals(Arrays.asList("Milan1", "Milan2", "", "MilanBench"),
				rows((ListView) activity.findViewById(R.id.listHome), R.id.playerName));
		assertEquals(Arrays.asList("1", "2", "", "12"), rows((ListView) activity.findViewById(R.id.listAway), R.id.number));
		// Nothing is logged under that tag for the first match.
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());

		Spinner chooser = (Spinner) activity.findViewById(R.id.match_spinner);
		assertEquals("Napoli - Lazio", chooser.getAdapter().getItem(1));
		// Index 2 is the third match, so the away side changes to that match's away team.
		chooser.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ROMA", text(activity, R.id.nameAway));
		assertEquals(Arrays.asList("Roma1", "Roma2", "", "RomaBench"),
				rows((ListView) activity.findViewById(R.id.listAway), R.id.playerName));
		// Roma plays: the ad SDK is asked to show an ad
		assertFalse(ShadowLog.getLogsForTag("AdBuddiz").isEmpty());

		// Going back to index 0 must rebuild the page with a single bench entry, not a second one
		// added on top of the first.
		chooser.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("MILAN", text(activity, R.id.nameHome));
		assertEquals(Arrays.asList("Milan1", "Milan2", "", "MilanBench"),
				rows((ListView) activity.findViewById(R.id.listHome), R.id.playerName));

		// A pager makes the next page before this page's view: each page shows its own match
		PlaceholderFragment page = PlaceholderFragment.newInstance(1);
		// This instance is created after page 1 only to test that order; it is never shown.
		PlaceholderFragment.newInstance(2);
		activity.getFragmentManager().beginTransaction().replace(R.id.content_frame, page).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("NAPOLI", text(activity, R.id.nameHome));
	}

	@Test
	public void sourceListShowsEnabledSourcesAndChoosingOneShowsItsMatches() {
		Testata gazza = new Testata();
		gazza.setNome("Gazzetta");
		gazza.setLogo(R.drawable.logo_gazza);
		// Only the first source is enabled; the second keeps Testata's default of false.
		gazza.setEnabled(true);
		Testata fg = new Testata();
		fg.setNome("Fantagazzetta");
		fg.setLogo(R.drawable.logo_fg);
		ProbFor.testate.add(gazza);
		ProbFor.testate.add(fg);
		ProbFor.matchListGazza = ProbFor.matchList = new ArrayList<Match>(Arrays.asList(match("Milan", "Inter")));
		ProbFor.matchListFG = new ArrayList<Match>(Arrays.asList(match("Genoa", "Parma"), match("Empoli", "Lecce")));
		MainActivity activity = startMain();

		ListView sources = (ListView) activity.findViewById(R.id.testate_list);
		View first = sources.getAdapter().getView(0, null, sources);
		assertEquals("Gazzetta", ((TextView) first.findViewById(R.id.text_pirates)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.img_pirates)).getDrawable());
		View second = sources.getAdapter().getView(1, null, sources);
		// The row of a disabled source hides its tabSnippet view.
		assertEquals(View.GONE, second.findViewById(R.id.tabSnippet).getVisibility());

		// Clicking position 1 switches ProbFor.matchList to the second list, and the new chooser
		// adapter's selection then shows that list's first match.
		sources.performItemClick(second, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(ProbFor.matchListFG, ProbFor.matchList);
		assertEquals(2, ((Spinner) activity.findViewById(R.id.match_spinner)).getAdapter().getCount());
		assertEquals("GENOA", text(activity, R.id.nameHome));
	}

	@Test
	public void noMatchShowsTheWaitingView() {
		MainActivity activity = startMain();
		// Both a null and an empty match list leave the waiting view in the frame.
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof LoaderFragment);
		ProbFor.matchList = new ArrayList<Match>();
		activity = startMain();
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof LoaderFragment);
	}

	@Test
	public void playersPageListsThePlayerTable() {
		// Writes one row through PlayerDao before the activity starts, so the players page has
		// exactly that row to list.
		PlayerDao dao = new PlayerDao(RuntimeEnvironment.getApplication());
		dao.open();
		Player player = new Player();
		player.setId(1);
		player.setSurname("ROSSI");
		player.setName("MARIO ");
		player.setRole("A");
		player.setTeam("Roma");
		player.setPresenze(10);
		player.setGoal(4);
		player.setMediaVoto("6,5");
		player.setFantaMedia("7,5");
		dao.create(player);
		dao.close();
		MainActivity activity = startMain();
		shadowOf(activity).clickMenuItem(R.id.action_players);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.listViewGiocatoriRosa);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(1, list.getAdapter().getCount());
		// The shown name is the surname, a space, then the name, with the name's own trailing
		// space kept.
		assertEquals("ROSSI MARIO ", ((TextView) row.findViewById(R.id.nome)).getText().toString());
		assertEquals("Roma", ((TextView) row.findViewById(R.id.squadra)).getText().toString());
		assertEquals("10", ((TextView) row.findViewById(R.id.giocate)).getText().toString());
		assertEquals("7,5", ((TextView) row.findViewById(R.id.fantaMedia)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.goal)).getText().toString());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsScreenShowsTheThreeSettings() {
		MainActivity activity = startMain();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		// Clicking the settings item only records the launch; the settings screen is then built
		// separately so its defaults can be read.
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		// The defaults are first source on, second source off and preferForma "0". The entry for
		// value "1" carries the second source's name.
		assertTrue(((CheckBoxPreference) settings.findPreference("gazzettaFor")).isChecked());
		assertFalse(((CheckBoxPreference) settings.findPreference("fantagazzettaFor")).isChecked());
		ListPreference forma = (ListPreference) settings.findPreference("preferForma");
		assertEquals("0", forma.getValue());
		assertEquals("Fantagazzetta", forma.getEntries()[forma.findIndexOfValue("1")]);
	}
}
