/*
 * Scrapes one statistics table into Player objects. findPlayerData reads each table row cell by
 * cell, the first cell is split into surname and given names, and the counts are parsed as
 * integers. Rows without both a surname and a given name are dropped, and a failed download
 * returns the list built so far.
 */
package it.agm.profor.recovery.impl;

import android.annotation.SuppressLint;

import it.agm.sqllite.dao.model.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Silences the lint hint for the new Integer(...) calls below.
 */
@SuppressLint("UseValueOf")
public class RepPlayerListRecovery {
	
	private static final String DIVISOR = " ";

	private static final String TD = "TD";

	private static final String TABLE_1_TR = "#table-1 tr";

	private static final String ADDRESS = "http://www.fantacalcio.kataweb.it/stat/index.php?page=calciatori&ruolo=all";

	/**
	 * These are zero-based cell indexes within a row. A row that has cells needs at least nine of
	 * them, or findPlayerData's get throws IndexOutOfBoundsException.
	 */
	private static final int FULL_NAME_POSITION = 0;

	private static final int ROLE_POSITION = 1;
	
	private static final int TEAM_POSITION = 2;
	
	private static final int PRESENZE_POSITION = 3;
	
	private static final int GOAL_POSITION = 4;
	
	private static final int AMMONIZIONI_POSITION = 5;
	
	private static final int ESPULSIONI_POSITION = 6;
	
	private static final int MEDIA_POSITION = 7;
	
	private static final int FANTA_MEDIA_POSITION = 8;


	public String getAddress() {

		return ADDRESS;
	}
	
	public List<Player> managePlayers() {
		List<Player> playerList = new ArrayList<Player>();
		try {
			Document doc = Jsoup.connect(getAddress()).get();

			Elements newsHeadlines = doc.select(TABLE_1_TR);
			for (Element element : newsHeadlines) {
				
				String fullName = findPlayerData(element,FULL_NAME_POSITION);
				String role = findPlayerData(element, ROLE_POSITION);
				String team = findPlayerData(element, TEAM_POSITION);
				String ammonizioni = findPlayerData(element, AMMONIZIONI_POSITION);
				String espulsioni = findPlayerData(element, ESPULSIONI_POSITION);
				String fantaMedia = findPlayerData(element, FANTA_MEDIA_POSITION);
				String goal = findPlayerData(element, GOAL_POSITION);
				String mediaVoto = findPlayerData(element, MEDIA_POSITION);
				String presenze= findPlayerData(element, PRESENZE_POSITION);
				
				
				// The first space-separated token becomes the surname and the remaining tokens,
				// each followed by a space, become the name. For example, "Rossi Mario Luigi"
				// gives surname "Rossi" and name "Mario Luigi " with a trailing space.
				String[] namelist = fullName.split(DIVISOR);
				String playerSurname =  "";
				String playerName =  "";
				if (namelist != null && namelist.length > 0) {
					playerSurname = namelist[0];
				}
				for (int i = 1; i < namelist.length; i++) {
					playerName += namelist[i] + DIVISOR;
				}
				// Header rows without TD cells give an empty full name, and a one-word name leaves
				// playerName empty, so both kinds of row are skipped here.
				if (!"".equals(playerSurname) && !"".equals(playerName)) {
					Player calciatore = new Player();
					calciatore.setName(playerName);
					calciatore.setSurname(playerSurname);
					calciatore.setRole(role);
					calciatore.setTeam(team);
					
					// An empty cell counts as 0. A non-numeric count makes new Integer throw
					// NumberFormatException, which the IOException handler does not catch.
					if(ammonizioni != null && !"".equals(ammonizioni)){
						calciatore.setAmmonizioni( new Integer(ammonizioni));
					}else{
						calciatore.setAmmonizioni( new Integer(0));
					
					}
					
					if(espulsioni != null && !"".equals(espulsioni)){
						calciatore.setEspulsioni( new Integer(espulsioni));
					}else{
						calciatore.setEspulsioni( new Integer(0));
					}
					
					if(goal != null && !"".equals(goal)){
						calciatore.setGoal( new Integer(goal));
					}else{
						calciatore.setGoal( new Integer(0));
					}
					
					if(presenze != null && !"".equals(presenze)){
						calciatore.setPresenze( new Integer(presenze));
					}else{
						calciatore.setPresenze( new Integer(0));
					}
					
					// The averages are stored as cell text and are not parsed.
					calciatore.setFantaMedia(fantaMedia);
					calciatore.setMediaVoto(mediaVoto);
					playerList.add(calciatore);
				}
				
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return playerList;
	}

	/**
	 * Returns the text of the cell at dataPosition, or an empty string when the row has no TD
	 * cells. The cells are re-selected on every call, so each row is scanned once per field.
	 */
	public String findPlayerData(Element row,int dataPosition) {
		Elements elements = row.select(TD) ;
		String retVal ="";
		if(elements != null && elements.size() > 0){
			retVal = elements.get(dataPosition).text();
		}
		return retVal;
	}
	

}
