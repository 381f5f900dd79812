/*
 * Downloads the vote page for one match day and turns each round block on it into a Team, using
 * the block's team-name text and a running id from 1. Set nDay before calling recoveryTeams,
 * because the address is built from it at call time.
 */
package it.agm.profor.recovery.impl;

import it.agm.profor.ProbFor;
import it.agm.sqllite.dao.model.Team;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GDSVotiRecovery {

	private static final String ADDRESS = "http://www.gazzetta.it/calcio/fantanews/voti/serie-a-2014-15/giornata-";
	
	private static final String SINGLE_ROUND   = ".singleRound";
	
	private static final String TEAM_NAME_IN  = ".teamNameIn";

	/**
	 * The match day is appended to the address, so nDay 3 makes the URL end in "giornata-3".
	 */
	private int nDay = 1;

	public String getAddress() {
		return ADDRESS+nDay;
	}
	
	public ArrayList<Team> recoveryTeams(){
		ArrayList<Team> teamList = new ArrayList<Team>();
        Document doc=null;
		try {
			doc = Jsoup.connect(getAddress()).get();
		
        Elements newsHeadlines = doc.select(SINGLE_ROUND);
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
			// On any IOException, including a failed connect, the shared ProbFor.squadraDao is
			// closed and the teams built so far are returned, which is an empty list if the page
			// never loaded.
			ProbFor.squadraDao.close();
			e.printStackTrace();
		}
		return teamList;
	}

	public int getnDay() {
		return nDay;
	}

	public void setnDay(int nDay) {
		this.nDay = nDay;
	}
	
}
