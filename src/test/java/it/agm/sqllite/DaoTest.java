/*
 * Robolectric tests that run four DAOs against the app's database through one shared helper. Each
 * test builds two model objects and hands them to the helper, which opens the DAO, inserts both,
 * deletes the first and checks that only the second is left. The test then checks that row's
 * columns, empties the table with deleteAll and closes the DAO. The helper leaves the DAO open, so
 * the caller must close it.
 */
package it.agm.sqllite;

import static org.junit.Assert.*;

import android.content.Context;

import it.agm.sqllite.dao.IDbDao;
import it.agm.sqllite.dao.PlayerDao;
import it.agm.sqllite.dao.PlayerVoteDao;
import it.agm.sqllite.dao.PreferencesDao;
import it.agm.sqllite.dao.TeamDao;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.Player;
import it.agm.sqllite.dao.model.PlayerVote;
import it.agm.sqllite.dao.model.Preferences;
import it.agm.sqllite.dao.model.Team;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	/**
	 * Robolectric's application context, which each DAO below is built on.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** create returns the stored row, getAll lists all, delete removes one. */
	private List<IModel> createTwoAndDeleteFirst(IDbDao dao, IModel first, IModel second) {
		// Must come before any create or getAll call. The DAO is left open on return so the caller
		// can keep using it.
		dao.open();
		IModel stored = dao.create(first);
		assertEquals(first.getId(), stored.getId());
		dao.create(second);
		// This count of 2 holds only if the table has no rows before the first create.
		assertEquals(2, dao.getAll().size());
		dao.delete(first);
		List<IModel> left = dao.getAll();
		assertEquals(1, left.size());
		assertEquals(second.getId(), left.get(0).getId());
		return left;
	}

	@Test
	public void teamAndPreferencesRowsRoundTrip() {
		Team juve = new Team();
		juve.setId(1);
		juve.setTeamName("Juventus");
		Team roma = new Team();
		roma.setId(2);
		roma.setTeamName("Roma");
		TeamDao teams = new TeamDao(context);
		assertEquals("Roma", ((Team) createTwoAndDeleteFirst(teams, juve, roma).get(0)).getTeamName());
		// A new id with a stored name is not inserted: nothing is returned and the table keeps one row
		Team romaAgain = new Team();
		romaAgain.setId(3);
		romaAgain.setTeamName("Roma");
		assertNull(teams.create(romaAgain));
		assertEquals(1, teams.getAll().size());
		teams.deleteAll();
		assertTrue(teams.getAll().isEmpty());
		teams.close();

		Preferences a = new Preferences();
		a.setId(1);
		a.setKey("k");
		a.setValue("v");
		Preferences b = new Preferences();
		b.setId(2);
		// This row has the same key as a but a new id. The size-2 check in the helper shows that,
		// unlike team names, a repeated key does not block the insert.
		b.setKey("k");
		b.setValue("w");
		PreferencesDao prefs = new PreferencesDao(context);
		Preferences left = (Preferences) createTwoAndDeleteFirst(prefs, a, b).get(0);
		assertEquals("k", left.getKey());
		assertEquals("w", left.getValue());
		prefs.deleteAll();
		assertTrue(prefs.getAll().isEmpty());
		prefs.close();
	}

	@Test
	public void playerAndVoteRowsKeepEveryColumn() {
		// Only the id is set here; p1 is the row deleted first.
		Player p1 = new Player();
		p1.setId(1);
		Player p2 = new Player();
		p2.setId(2);
		p2.setName("MARIO ");
		p2.setSurname("ROSSI");
		p2.setRole("C");
		p2.setTeam("Roma");
		p2.setAmmonizioni(3);
		p2.setEspulsioni(1);
		p2.setGoal(5);
		p2.setPresenze(20);
		p2.setMediaVoto("6,1");
		p2.setFantaMedia("7,2");
		PlayerDao players = new PlayerDao(context);
		Player left = (Player) createTwoAndDeleteFirst(players, p1, p2).get(0);
		// Joining the fields with "|" checks every column in one assert. The trailing space in
		// "MARIO " and the comma decimals must come back unchanged, so text is stored as given.
		assertEquals("MARIO |ROSSI|C|Roma|3|1|5|20|6,1|7,2",
				String.join("|", left.getName(), left.getSurname(), left.getRole(), left.getTeam(),
						"" + left.getAmmonizioni(), "" + left.getEspulsioni(), "" + left.getGoal(),
						"" + left.getPresenze(), left.getMediaVoto(), left.getFantaMedia()));
		players.deleteAll();
		assertTrue(players.getAll().isEmpty());
		players.close();

		PlayerVote v1 = new PlayerVote();
		v1.setId(1);
		PlayerVote v2 = new PlayerVote();
		v2.setId(2);
		v2.setName("Totti");
		v2.setVote("7");
		v2.setFantaVote("10");
		v2.setRole("A");
		v2.setTeam("Roma");
		PlayerVoteDao votes = new PlayerVoteDao(context);
		PlayerVote vote = (PlayerVote) createTwoAndDeleteFirst(votes, v1, v2).get(0);
		assertEquals("Totti|7|10|A|Roma",
				String.join("|", vote.getName(), vote.getVote(), vote.getFantaVote(), vote.getRole(), vote.getTeam()));
		// Clears the remaining row so no vote rows stay in the table.
		votes.deleteAll();
		assertTrue(votes.getAll().isEmpty());
		votes.close();
	}
}
