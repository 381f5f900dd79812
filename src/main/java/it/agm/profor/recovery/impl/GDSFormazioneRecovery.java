/*
 * Scrapes a page of predicted line-ups with Jsoup, one .matchFieldContainer element per match,
 * into Match objects with home and away Teams. For each container, manageMatch reads the two team
 * names, the module and coach texts, and the starters from the .team-players blocks. From the home
 * and away detail blocks it reads the reserves and the suspended, run-off and unavailable texts.
 * The detail blocks are read by paragraph position: paragraph 0 holds reserves, 1 run-offs, 2
 * suspended and 3 unavailable. A network failure is printed and an empty list is returned, while
 * any other exception, such as a missing element or short text, propagates.
 */
package it.agm.profor.recovery.impl;

import it.agm.profor.model.Match;
import it.agm.profor.model.Team;
import it.agm.profor.model.TeamPlayer;
import it.agm.profor.recovery.IRecoverry;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GDSFormazioneRecovery implements IRecoverry {

	private static final String ADDRESS = "http://www.gazzetta.it/Calcio/prob_form/campo.shtml";

	// Costanti
	private static final String MATCH_FIELD_CONTAINER = ".matchFieldContainer";
	private static final String HOME_DETAILS = ".homeDetails";
	private static final String AWAY_DETAILS = ".awayDetails";
	private static final String TEAM = ".team";

	private static final String HOME_MISTER = ".homeModule .mister";
	private static final String HOME_MODULE = ".homeModule .modulo";

	private static final String AWAY_MISTER = ".awayModule .mister";
	private static final String AWAY_MODULE = ".awayModule .modulo";

	private static final String TEAM_PLAYERS = ".team-players";
	private static final String NUMERO = ".numero";
	private static final String TEAM_PLAYER = ".team-player";
	private static final String LI = "li";
	private static final String COMMA = ",";
	private static final String DOUBLE_DOT = ":";
	private static final String SPACE = "&#x2002;";

	/**
	 * Each offset is the number of leading characters dropped from a paragraph's inner HTML before
	 * the names start.
	 */
	private static final int START_SUSPENDED = 31;
	private static final int START_RUN_OFF = 31;
	private static final int START_UNAVALEBLE = 32;

	/**
	 * Indexes into the selected .team and .team-players lists, where the first element is the home
	 * side and the second is the away side.
	 */
	private static final int HOME_POSITION_0 = 0;
	private static final int AWAY_POSITION_1 = 1;

	/**
	 * The number of characters dropped from the front of the module text and of the coach text.
	 */
	private static final int MODULE_INDEX_8 = 8;
	private static final int MISTER_INDEX_12 = 12;
	private static final String P = "p";

	public String getAddress() {
		return ADDRESS;
	}

	public ArrayList<Match> manageMatch() {
		ArrayList<Match> matchList = new ArrayList<Match>();
		try {
			Document doc = Jsoup.connect(getAddress()).get();
			Elements newsHeadlines = doc.select(MATCH_FIELD_CONTAINER);
			for (Element element : newsHeadlines) {
				Match match = new Match();
				Team homeTeam = new Team();
				Team awayTeam = new Team();

				Elements matchHtml = element.select(TEAM);
				// A container with fewer than two .team elements makes get throw
				// IndexOutOfBoundsException, which ends the whole scrape.
				homeTeam.setTeamName(matchHtml.get(HOME_POSITION_0).text());
				awayTeam.setTeamName(matchHtml.get(AWAY_POSITION_1).text());

				Elements homeModule = element.select(HOME_MODULE);
				Elements awayModule = element.select(AWAY_MODULE);

				// An absent module element gives empty text, and substring on text shorter than 8
				// characters throws StringIndexOutOfBoundsException. The coach texts below behave
				// the same way with 12 characters.
				homeTeam.setModulo(homeModule.text()
						.substring(MODULE_INDEX_8));
				awayTeam.setModulo(awayModule.text().substring(
						MODULE_INDEX_8));

				Elements homeMister = element.select(HOME_MISTER);
				Elements awayMister = element.select(AWAY_MISTER);

				homeTeam.setMister(homeMister.text().substring(
						MISTER_INDEX_12));
				awayTeam.setMister(awayMister.text().substring(
						MISTER_INDEX_12));

				Elements teamsPlayers = element.select(TEAM_PLAYERS);

				ArrayList<TeamPlayer> playerHome = manageHolderPlayers(
						teamsPlayers, HOME_POSITION_0);
				ArrayList<TeamPlayer> playerAway = manageHolderPlayers(
						teamsPlayers, AWAY_POSITION_1);

				homeTeam.setTeamHolderPlayers(playerHome);
				awayTeam.setTeamHolderPlayers(playerAway);

				Elements homeDetails = element.select(HOME_DETAILS);
				Elements awayDetails = element.select(AWAY_DETAILS);

				ArrayList<TeamPlayer> reservePlayerHome = manageReservePlayers(homeDetails);
				ArrayList<TeamPlayer> reservePlayerAway = manageReservePlayers(awayDetails);

				homeTeam.setTeamReservePlayers(reservePlayerHome);
				awayTeam.setTeamReservePlayers(reservePlayerAway);

				homeTeam.setSuspendeds(setSuspendedPlayersList(homeDetails));
				awayTeam.setSuspendeds(setSuspendedPlayersList(awayDetails));
				homeTeam.setUnavalable(setUnavailablePlayersList(homeDetails));
				awayTeam.setUnavalable(setUnavailablePlayersList(awayDetails));
				homeTeam.setRunOffs(setRunOffPlayersList(homeDetails));
				awayTeam.setRunOffs(setRunOffPlayersList(awayDetails));

				match.setHomeTeam(homeTeam);
				match.setAwayTeam(awayTeam);
				matchList.add(match);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return matchList;
	}

	public ArrayList<TeamPlayer> manageHolderPlayers(Elements teamsPlayers,
			int side) {
		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();

		// side picks the block, with get(0) for home and get(1) for away. Each li gives one
		// player, whose name comes from .team-player and number from .numero. Jsoup's select also
		// matches the li itself, so playerStringArray holds it plus any nested li.
		Elements players = teamsPlayers.get(side).select(LI);

		for (Element playersHtml : players) {
			Elements playerStringArray = playersHtml.select(LI);
			TeamPlayer player = new TeamPlayer();
			player.setNome(playerStringArray.select(TEAM_PLAYER)
					.text());
			player.setNumero(playerStringArray.select(NUMERO)
					.text());
			playersList.add(player);
		}
		return playersList;
	}

	public ArrayList<TeamPlayer> manageReservePlayers(Elements teamsPlayers) {
		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();
		// Reserves come from the first paragraph of the details block. Its inner HTML, minus its
		// first 26 characters, is split on commas into one entry per player.
		Element panchinariHtml = teamsPlayers.select(P).get(0);
		String[] panchinari = panchinariHtml.html().substring(26).split(COMMA);

		for (String playerS : panchinari) {
			// An entry such as "12&#x2002;Name" becomes "12:Name" and splits into number 12 and
			// name Name; all spaces are removed first, and an entry without a separator keeps only
			// a number.
			String[] attributo = playerS.replace(SPACE, DOUBLE_DOT)
					.replace(" ", "").split(DOUBLE_DOT);
			// An entry made only of separators, such as ":", splits into no parts and is skipped.
			// An entry with one part sets only the number.
			if (attributo.length > 0) {
				TeamPlayer player = new TeamPlayer();
				if (attributo.length > 1) {
					player.setNome(attributo[1]);
				}
				player.setNumero(attributo[0]);
				playersList.add(player);
			}
		}
		return playersList;
	}

	public String setSuspendedPlayersList(Elements teamsPlayers) {

		// Suspended names are the third paragraph's inner HTML from character 31 on, so a details
		// block with fewer than three paragraphs throws IndexOutOfBoundsException.
		return teamsPlayers.select(P).get(2).html()
				.substring(START_SUSPENDED);
	}

	public String setRunOffPlayersList(Elements teamsPlayers) {

		return teamsPlayers.select(P).get(1).html()
				.substring(START_RUN_OFF);
	}

	public String setUnavailablePlayersList(Elements teamsPlayers) {

		// Reads the fourth paragraph, so a details block with fewer than four paragraphs throws
		// IndexOutOfBoundsException.
		return teamsPlayers.select(P).get(3).html()
				.substring(START_UNAVALEBLE);
	}

}
