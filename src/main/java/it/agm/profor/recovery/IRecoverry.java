package it.agm.profor.recovery;

import it.agm.profor.model.Match;
import it.agm.profor.model.TeamPlayer;

import java.util.ArrayList;

import org.jsoup.select.Elements;

/**
 * Source of one Serie A round's probable line-ups; each implementation pairs its own address with
 * its own page selectors.
 */
public interface IRecoverry {

	/*
	 * Ottiene la lista dei match di una giornata di serie A
	 */
	ArrayList<Match> manageMatch();

	/*
	 * Restituisce l'indirizzo da cui effettuare il recovery
	 */
	public abstract String getAddress();

	/*
	 * Recupera i giocatori titolari di una squadra
	 */
	public abstract ArrayList<TeamPlayer> manageHolderPlayers(
			Elements teamsPlayers, int side);

	/*
	 * Gestisce i panchinari
	 */
	abstract ArrayList<TeamPlayer> manageReservePlayers(Elements teamsPlayers);

	/*
	 * Recupera i nomi dei squalificati
	 */
	abstract String setSuspendedPlayersList(Elements teamsPlayers);

	/*
	 * Recupera i nomi dei diffidati
	 */
	abstract String setRunOffPlayersList(Elements teamsPlayers);

	/*
	 * Recupera i nomi degli indisponibili
	 */
	abstract String setUnavailablePlayersList(Elements teamsPlayers);
}
