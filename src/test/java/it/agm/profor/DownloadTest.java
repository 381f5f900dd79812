/*
 * Drives the download paths end to end under Robolectric. It covers a splash start, a reload from
 * the main menu after changing the settings, direct calls to the recovery classes, and those calls
 * again with the page directory pointed elsewhere. One NewsSitesServer runs for the whole class.
 * The activity tests start real AsyncTasks, so waitForTasks drains the thread pool, and
 * nextStarted pops the intent each finished screen launched.
 */
package it.agm.profor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import it.agm.profor.activity.FirstPreferenceActivity;
import it.agm.profor.activity.MainActivity;
import it.agm.profor.activity.SettingsActivity;
import it.agm.profor.activity.SplashActivity;
import it.agm.profor.model.Match;
import it.agm.profor.model.Team;
import it.agm.profor.model.TeamPlayer;
import it.agm.profor.recovery.impl.FGFormazioneRecovery;
import it.agm.profor.recovery.impl.GDSFormazioneRecovery;
import it.agm.profor.recovery.impl.GDSTeamRecovery;
import it.agm.profor.recovery.impl.GDSVotiRecovery;
import it.agm.profor.recovery.impl.RepPlayerListRecovery;
import it.agm.profor.recovery.impl.SkyFormazioneRecovery;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.TeamDao;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import newssites.NewsSitesServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloads, with the sites' stand-in serving the pages in stubs/pages. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	private static NewsSitesServer sites;

	@BeforeClass
	public static void startSites() throws Exception {
		sites = NewsSitesServer.start();
	}

	@AfterClass
	public static void stopSites() {
		sites.stop();
	}

	/** Runs the main looper until the AsyncTasks the app started have ended. */
	static void waitForTasks() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Sleeping lets the worker threads make progress. Idling runs onPostExecute and any other
		// work they post, which can start further tasks, so the loop ends only once no thread is
		// active and nothing is queued. The do-while idles at least once even if no task was ever
		// started.
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
	}

	static Intent nextStarted() {
		// Each call removes the intent it returns, so a second call sees the next launch, or null
		// if there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String players(List<TeamPlayer> players) {
		// For example, players numbered 1 and 12 give "1 X,12 Y,", with a comma after every entry
		// including the last.
		StringBuilder out = new StringBuilder();
		for (TeamPlayer player : players) {
			out.append(player.getNumero()).append(' ').append(player.getNome()).append(',');
		}
		return out.toString();
	}

	@Test
	public void startUpFillsThePlayerTableAndLoadsTheGazzettaLineUps() throws Exception {
		// Cleared so that the assertSame below proves the start-up itself chose the list.
		ProbFor.matchList = null;
		Activity splash = Robolectric.setupActivity(SplashActivity.class);
		waitForTasks();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// With the default settings only the first source is enabled.
		assertTrue(ProbFor.testate.get(0).isEnabled());
		assertFalse(ProbFor.testate.get(1).isEnabled());

		PlayerDao dao = new PlayerDao(splash);
		dao.open();
		List<IModel> rows = dao.getAll();
		dao.close();
		// JORGINHO has no name after the surname and is left out
		assertEquals(6, rows.size());
		// The row at index 1 is checked field by field. The expected string lists surname, name
		// with its trailing space, role, team, presenze, goal, ammonizioni, espulsioni and the two
		// averages, in that order.
		Player buffon = (Player) rows.get(1);
		assertEquals("BUFFON|Gianluigi |P|Juventus|25|0|1|0|6,40|5,90",
				String.join("|", buffon.getSurname(), buffon.getName(), buffon.getRole(), buffon.getTeam(),
						"" + buffon.getPresenze(), "" + buffon.getGoal(), "" + buffon.getAmmonizioni(),
						"" + buffon.getEspulsioni(), buffon.getMediaVoto(), buffon.getFantaMedia()));
		assertEquals(3, rows.get(2).getId());

		// The default preferForma value "0" makes the first source's list the one shown.
		assertSame(ProbFor.matchListGazza, ProbFor.matchList);
		assertEquals(3, ProbFor.matchList.size());
		Team roma = ProbFor.matchList.get(0).getHomeTeam();
		Team napoli = ProbFor.matchList.get(0).getAwayTeam();
		assertEquals("Roma|4-3-3|Garcia", roma.getTeamName() + "|" + roma.getModulo() + "|" + roma.getMister());
		assertEquals("Napoli|3-5-2|Benitez", napoli.getTeamName() + "|" + napoli.getModulo() + "|" + napoli.getMister());
		assertEquals(11, roma.getTeamHolderPlayers().size());
		assertEquals("1 Rossi,", players(roma.getTeamHolderPlayers().subList(0, 1)));
		assertEquals("12 Santoro,13 Mariani,14 Rinaldi,", players(roma.getTeamReservePlayers()));
		assertEquals("Caruso 60% - Ferrara 40%|Galli|Martini, Leone",
				roma.getRunOffs() + "|" + roma.getSuspendeds() + "|" + roma.getUnavalable());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void reloadFollowsTheSettingsAndRefillsTheTeamTable() throws Exception {
		// The settings screen writes these preferences to the default SharedPreferences, so the
		// reload below reads the second source as enabled and preferred.
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		((CheckBoxPreference) settings.findPreference("fantagazzettaFor")).setChecked(true);
		((ListPreference) settings.findPreference("preferForma")).setValue("1");

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Reload both finishes this screen and launches FirstPreferenceActivity. The test builds
		// that activity from the launched intent and then waits for every task, TeamAsync
		// included.
		shadowOf(main).clickMenuItem(R.id.action_reload);
		assertTrue(main.isFinishing());
		Intent reload = nextStarted();
		assertEquals(FirstPreferenceActivity.class.getName(), reload.getComponent().getClassName());
		Activity first = Robolectric.buildActivity(FirstPreferenceActivity.class, reload).setup().get();
		waitForTasks();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(first.isFinishing());

		TeamDao teams = new TeamDao(main);
		teams.open();
		assertEquals(20, teams.getAll().size());
		teams.close();

		assertSame(ProbFor.matchListFG, ProbFor.matchList);
		// The first source stays enabled, so its three matches are loaded as well, even though the
		// second list is the one shown.
		assertEquals(3, ProbFor.matchListGazza.size());
		Match juve = ProbFor.matchList.get(0);
		Team home = juve.getHomeTeam();
		assertEquals("Juventus - Genoa", home.getTeamName() + " - " + juve.getAwayTeam().getTeamName());
		assertEquals("4-3-3|Mancini|Costa, Giordano|Rizzo",
				home.getModulo() + "|" + home.getSuspendeds() + "|" + home.getRunOffs() + "|" + home.getUnavalable());
		assertEquals(11, home.getTeamHolderPlayers().size());
		assertEquals(3, juve.getAwayTeam().getTeamReservePlayers().size());
		assertEquals("Udinese", ProbFor.matchList.get(2).getHomeTeam().getTeamName());
	}

	@Test
	public void otherSourcesGiveThePagesTeamsAndMatches() {
		// The recovery classes are called directly here, without any activity or database.
		ArrayList<Match> sky = new SkyFormazioneRecovery().manageMatch();
		assertEquals(3, sky.size());
		assertEquals("Empoli", sky.get(1).getHomeTeam().getTeamName());
		assertEquals("Verona", sky.get(1).getAwayTeam().getTeamName());
		List<TeamPlayer> verona = sky.get(1).getAwayTeam().getTeamHolderPlayers();
		assertEquals(11, verona.size());
		assertEquals("Palumbo|Sanna|Testa", verona.get(0).getNome() + "|" + verona.get(1).getNome() + "|"
				+ verona.get(10).getNome());

		GDSVotiRecovery voti = new GDSVotiRecovery();
		// Must be set before recoveryTeams, which reads that round; the second team in the result
		// carries id 2.
		voti.setnDay(6);
		List<it.agm.sqllite.dao.model.Team> round = voti.recoveryTeams();
		assertEquals(10, round.size());
		assertEquals("Cesena", round.get(1).getTeamName());
		assertEquals(2, round.get(1).getId());

		List<it.agm.sqllite.dao.model.Team> teams = new GDSTeamRecovery().recoveryTeams();
		assertEquals(20, teams.size());
		assertEquals("Chievo", teams.get(0).getTeamName());
	}

	@Test
	public void unreachableSiteGivesEmptyLists() throws Exception {
		// Points the server's page directory at a path expected to hold no pages. Each recovery
		// must then return an empty list rather than throw.
		System.setProperty(NewsSitesServer.PAGES_PROPERTY, "target/no-pages");
		try {
			assertTrue(new GDSFormazioneRecovery().manageMatch().isEmpty());
			assertTrue(new FGFormazioneRecovery().manageMatch().isEmpty());
			assertTrue(new SkyFormazioneRecovery().manageMatch().isEmpty());
			assertTrue(new RepPlayerListRecovery().managePlayers().isEmpty());
			assertTrue(new GDSTeamRecovery().recoveryTeams().isEmpty());
		} finally {
			// Cleared in finally so that a failed assertion cannot leave the property set for
			// later tests in the same JVM.
			System.clearProperty(NewsSitesServer.PAGES_PROPERTY);
		}
	}
}
