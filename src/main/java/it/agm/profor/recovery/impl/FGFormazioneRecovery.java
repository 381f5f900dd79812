/*
 * Scrapes a page of predicted line-ups with Jsoup and turns it into Match objects, each holding a
 * home and an away Team. manageMatch sets a browser user agent, downloads the page and pairs each
 * score headline with a match block. From that block it reads the modules and the suspended,
 * run-off and unavailable texts. It then fills the starters and reserves through the two-argument
 * player methods, with side 0 for home and 1 for away. A network failure is printed and an empty
 * list is returned, while other exceptions propagate to the caller.
 */
package it.agm.profor.recovery.impl;

import it.agm.profor.model.Match;
import it.agm.profor.model.Team;
import it.agm.profor.model.TeamPlayer;
import it.agm.profor.recovery.IRecoverry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FGFormazioneRecovery implements IRecoverry {

	private static final String ADDRESS = "http://www.fantagazzetta.com/probabili-formazioni-serie-A";
	/**
	 * Each offset is the number of leading characters that the matching setter drops from its
	 * block's text.
	 */
	private static final int START_SUSPENDED = 14;
	private static final int START_RUN_OFF = 13;
	private static final int START_UNAVALEBLE = 15;

	public String getAddress() {
		return ADDRESS;
	}

	public ArrayList<Match> manageMatch() {
		ArrayList<Match> matchList = new ArrayList<Match>();
		// Sets the process-wide http.agent system property before connecting, and the property
		// stays set after this call returns.
		System.setProperty("http.agent", getUserAgent());
		try {
			Document doc = Jsoup.connect(getAddress()).get();
			Elements newsHeadlines = doc.select(".score-probabili");
			Elements matchHtml = doc.select(".match");
			// i indexes matchHtml and steps by 2, so headline n is paired with the .match element
			// at index 2n. For example, the third headline reads matchHtml.get(4). Too few .match
			// elements makes get throw IndexOutOfBoundsException.
			int i = 0;
			for (Element element : newsHeadlines) {
				Match match = new Match();
				Team homeTeam = new Team();
				Team awayTeam = new Team();

				Element matchHtmlElement = matchHtml.get(i);
				homeTeam.setTeamName(element.select(".team-in-p").text());
				awayTeam.setTeamName(element.select(".team-out-p").text());

				Elements modules = matchHtmlElement.select(".last-minute");
				// Modules and absence lists are read only when at least two .last-minute blocks
				// exist, the first for home and the second for away. Otherwise those fields stay
				// null.
				if (modules != null && modules.size() > 1) {
					Element homeModule = modules.get(0);
					Element awayModule = modules.get(1);
					Pattern modulePattern = Pattern.compile("Modulo:(.*?) ");
					Matcher m = modulePattern.matcher(homeModule.text());
					// find loops over every match in the text, so the last "Modulo:" occurrence
					// wins. With no occurrence, the module stays null.
					while (m.find()) {
						homeTeam.setModulo(m.group(1));
					}
					m = modulePattern.matcher(awayModule.text());
					while (m.find()) {
						awayTeam.setModulo(m.group(1));
					}
					homeTeam.setSuspendeds(setSuspendedPlayersList(homeModule
							.select(".squalificati")));
					awayTeam.setSuspendeds(setSuspendedPlayersList(awayModule
							.select(".squalificati")));
					homeTeam.setRunOffs(setRunOffPlayersList(homeModule
							.select(".diffidati")));
					awayTeam.setRunOffs(setRunOffPlayersList(awayModule
							.select(".diffidati")));
					homeTeam.setUnavalable(setUnavailablePlayersList(homeModule
							.select(".indisponibili")));
					awayTeam.setUnavalable(setUnavailablePlayersList(awayModule
							.select(".indisponibili")));
				}

				// Both sides' starters and reserves come from the first .player element of this
				// match block, and the side argument picks its .in or .out part.
				Elements teamsPlayers = matchHtmlElement.select(".player");

				ArrayList<TeamPlayer> playerHome = manageHolderPlayers(
						teamsPlayers, 0);
				ArrayList<TeamPlayer> playerAway = manageHolderPlayers(
						teamsPlayers, 1);

				homeTeam.setTeamHolderPlayers(playerHome);
				awayTeam.setTeamHolderPlayers(playerAway);

				ArrayList<TeamPlayer> reservePlayerHome = manageReservePlayers(
						teamsPlayers, 0);
				ArrayList<TeamPlayer> reservePlayerAway = manageReservePlayers(
						teamsPlayers, 1);

				homeTeam.setTeamReservePlayers(reservePlayerHome);
				awayTeam.setTeamReservePlayers(reservePlayerAway);

				match.setHomeTeam(homeTeam);
				match.setAwayTeam(awayTeam);
				matchList.add(match);
				i += 2;
			}

			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return matchList;
	}

	private String getUserAgent() {
		return "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2";
	}

	/**
	 * Side 0 selects ".in" and side 1 selects ".out". Each .name element yields one player named
	 * by its link text, with an empty number. A null or empty teamsPlayers gives an empty list.
	 */
	public ArrayList<TeamPlayer> manageHolderPlayers(Elements teamsPlayers,
			int side) {
		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();
		String selectClass = "";
		switch (side) {
		case 0:
			selectClass = ".in";
			break;
		case 1:
			selectClass = ".out";
			break;

		default:
			break;
		}

		if (teamsPlayers != null && teamsPlayers.size() > 0
				&& teamsPlayers.get(0).select(selectClass) != null) {
			Elements players = teamsPlayers.get(0).select(selectClass)
					.select(".name");

			for (Element playersHtml : players) {
				TeamPlayer player = new TeamPlayer();
				player.setNome(playersHtml.select("a").text());
				player.setNumero("");
				playersList.add(player);
			}
		}
		return playersList;
	}

	/**
	 * Follows the same steps as manageHolderPlayers but over .namesub elements, so reserves come
	 * out in page order with empty numbers.
	 */
	public ArrayList<TeamPlayer> manageReservePlayers(Elements teamsPlayers,
			int side) {
		ArrayList<TeamPlayer> playersList = new ArrayList<TeamPlayer>();
		String selectClass = "";
		switch (side) {
		case 0:
			selectClass = ".in";
			break;
		case 1:
			selectClass = ".out";
			break;

		default:
			break;
		}

		if (teamsPlayers != null && teamsPlayers.size() > 0
				&& teamsPlayers.get(0).select(selectClass) != null) {
			Elements players = teamsPlayers.get(0).select(selectClass)
					.select(".namesub");
			for (Element playersHtml : players) {
				TeamPlayer player = new TeamPlayer();
				player.setNome(playersHtml.select("a").text());
				player.setNumero("");
				playersList.add(player);
			}
		}
		return playersList;
	}

	public String setSuspendedPlayersList(Elements teamsPlayers) {

		// Drops the first START_SUSPENDED characters of the joined text. Text shorter than that
		// makes substring throw StringIndexOutOfBoundsException, which manageMatch does not catch.
		// The two setters below behave the same way with their own offsets.
		return teamsPlayers.text().substring(START_SUSPENDED);
	}

	public String setRunOffPlayersList(Elements teamsPlayers) {

		return teamsPlayers.text().substring(START_RUN_OFF);
	}

	public String setUnavailablePlayersList(Elements teamsPlayers) {

		return teamsPlayers.text().substring(START_UNAVALEBLE);
	}

	/**
	 * The one-argument form required by IRecoverry returns null, and manageMatch calls the
	 * two-argument overload instead.
	 */
	@Override
	public ArrayList<TeamPlayer> manageReservePlayers(Elements teamsPlayers) {
		return null;
	}

}
