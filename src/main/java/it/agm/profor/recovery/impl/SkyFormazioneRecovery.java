/*
 * Scrapes a mobile lineup page. manageMatch splits the page into match blocks, takes the two
 * .title texts of each block as the home and away team names, and fills each team's holder players
 * from the block's .container elements through manageHolderPlayers. The other IRecoverry methods
 * read the container's p paragraphs by position and cut a fixed number of characters off the start
 * of each paragraph's HTML.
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

public class SkyFormazioneRecovery implements IRecoverry {

	private static final String COMMA = ",";

	private static final String LI = "li";
	
private static final String P = "p";

	private static final String NUMERO = ".numero";
	
	private static final String TEAM_PLAYER = ".team-player";
	
	private static final String AWAY_DETAILS = ".awayDetails";

	private static final String HOME_DETAILS = ".homeDetails";

	private static final String MATCH_FIELD_CONTAINER = ".accordionContainer";

	private static final String AWAY_MISTER = ".awayModule .mister";
	
	private static final String HOME_MISTER = ".homeModule .mister";

	private static final String AWAY_MODULE = ".awayModule .modulo";
	
	private static final String HOME_MODULE = ".homeModule .modulo";
	
	private static final String TEAM_PLAYERS = ".container";
	
	private static final String ADDRESS = "http://m.sky.it/sport/calcio_italiano/formazioni_serie_a";
	
	private static final String TEAM = ".team";

	private static final String SPACE = "&#x2002;";
	
	private static final String DOUBLE_DOT = ":";
	
	/**
	 * Index 0 is the home side and 1 is the away side, both for the .title elements and as the
	 * side digit in the class names that manageHolderPlayers builds.
	 */
	private static final int AWAY_POSITION_1 = 1;
	
	private static final int HOME_POSITION_0 = 0;
	
	private static final int MISTER_INDEX_12 = 12;
	
	private static final int MODULE_INDEX_8 = 8;

	/**
	 * These are the numbers of characters skipped at the start of a paragraph's HTML. substring
	 * throws StringIndexOutOfBoundsException if the HTML is shorter than that.
	 */
	private static final int START_RUN_OFF = 31;

	private static final int START_SUSPENDED = 31;

	private static final int START_UNAVALEBLE = 32;

	@Override
	public String getAddress() {
		return ADDRESS;
	}

	@Override
	public ArrayList<Match> manageMatch() {

		ArrayList<Match> matchList = new ArrayList<Match>();
		Document doc = null;
		try {
            // Sets the JVM-wide http.agent system property before the fetch, and it stays set for
            // any later connection in the process.
            System.setProperty("http.agent","Mozilla/5.0 (Linux; U; Android 4.1.1; en-gb; Build/KLP)");
			doc = Jsoup.connect(getAddress()).get();
			Elements newsHeadlines = doc.select(".homeWrapper po");
			for (Element element : newsHeadlines) {
				Match match = new Match();
				Team homeTeam = new Team();
				Team awayTeam = new Team();
				Elements matchHtml = element.select(".title");
				// A block with fewer than two .title elements makes get throw
				// IndexOutOfBoundsException, which escapes the IOException catch.
				homeTeam.setTeamName(matchHtml.get(HOME_POSITION_0).text());
				awayTeam.setTeamName(matchHtml.get(AWAY_POSITION_1).text());
				Elements teamsPlayers = element.select(TEAM_PLAYERS);
				ArrayList<TeamPlayer> playerHome = manageHolderPlayers(teamsPlayers,HOME_POSITION_0);
				ArrayList<TeamPlayer> playerAway = manageHolderPlayers(teamsPlayers,AWAY_POSITION_1);
				homeTeam.setTeamHolderPlayers(playerHome);
				awayTeam.setTeamHolderPlayers(playerAway);
				match.setHomeTeam(homeTeam);
				match.setAwayTeam(awayTeam);
				matchList.add(match);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return matchList;
	}

	@Override
	public ArrayList<TeamPlayer> manageHolderPlayers(Elements teamsPlayers,int side) {

		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();
		// Player slots are numbered from 1. For side 1 the loop checks ".team_container11", reads
		// ".player_1", then moves on to ".team_container12", and it stops at the first index with
		// no container. Only the first .container element is searched, whichever side is asked
		// for.
		int index = 1;
		Elements players;
		// One container per player: team_container<side><index> holds player_<index>
		while (!(players = teamsPlayers.get(HOME_POSITION_0)
				.select(".team_container"+side+index)).isEmpty()) {
			Elements htmlPlayer = players.select(".player_"+index++);
			TeamPlayer player = new TeamPlayer();
			player.setNome(htmlPlayer.text());
			playersList.add(player);
		}
		return playersList;

	}

	@Override
	public ArrayList<TeamPlayer> manageReservePlayers(Elements teamsPlayers) {

		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();
		// The HTML of the first paragraph, minus its first 26 characters, is treated as a
		// comma-separated bench list.
		Element panchinariHtml = teamsPlayers.select(P).get(0);

		String[] panchinari = panchinariHtml
				.html().substring(26).split(COMMA);
		for (String s : panchinari) {
			// The en-space entity becomes ':' and plain spaces are removed. "12&#x2002;Rossi"
			// becomes "12:Rossi", which splits to number "12" and name "Rossi".
			String[] attributo = s.replace(SPACE, DOUBLE_DOT)
					.replace(" ", "").split(DOUBLE_DOT);
			// entries need both a number and a name
			if (attributo.length > 1) {
				TeamPlayer player = new TeamPlayer();
				player.setNome(attributo[1]);
				player.setNumero(attributo[0]);
				playersList.add(player);
			}
		}
		return playersList;		
	
			
	}

	@Override
	public String setSuspendedPlayersList(Elements teamsPlayers) {
		// Returns the third paragraph's HTML after its first 31 characters. The run-off and
		// unavailable methods do the same with the second and fourth paragraphs and their own
		// offsets.
		return teamsPlayers.select(P).get(2).html().substring(START_SUSPENDED);
	}
	
	@Override
	public String setRunOffPlayersList(Elements teamsPlayers) {
		return teamsPlayers.select(P).get(1).html().substring(START_RUN_OFF);
	}

	@Override
	public String setUnavailablePlayersList(Elements teamsPlayers) {
		return teamsPlayers.select(P).get(3).html().substring(START_UNAVALEBLE);
	}

}
