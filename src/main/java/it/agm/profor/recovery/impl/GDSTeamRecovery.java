/*
 * Reads the team names from one round's page with Jsoup and returns them as database Team objects
 * numbered from 1 in page order, one per .singleRound element. The round is fixed at 1 by nDay,
 * and nothing in this class changes it.
 */
package it.agm.profor.recovery.impl;

import it.agm.sqllite.dao.model.Team;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GDSTeamRecovery{

	private static final String ADDRESS = "http://www.gazzetta.it/calcio/fantanews/voti/serie-a-2014-15/giornata-";
	private static final String SINGLE_ROUND = ".singleRound";
	private static final String TEAM_NAME_IN = ".teamNameIn";

	private int nDay = 1;

	public String getAddress() {
		// With nDay at 1, the address is the base address followed by "1".
		return ADDRESS + nDay;
	}

	public ArrayList<Team> recoveryTeams() {
		ArrayList<Team> teamList = new ArrayList<Team>();

		Document doc;
		try {
			doc = Jsoup.connect(getAddress()).get();

			Elements newsHeadlines = doc.select(SINGLE_ROUND);

			// Ids follow page order, so an id names the same team across calls only while the page
			// keeps its order. On IOException the returned list is empty.
			int idSquadra = 1;
			for (Element element : newsHeadlines) {

				Elements squadraHead = element.select(TEAM_NAME_IN);
				Team squadra = new Team();
				squadra.setId(idSquadra);
				squadra.setTeamName(squadraHead.text());
				teamList.add(squadra);
				idSquadra++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return teamList;
	}
}
