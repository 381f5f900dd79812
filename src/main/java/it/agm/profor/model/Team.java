package it.agm.profor.model;

import java.util.ArrayList;

/**
 * Parsed line-up for one side of a match; every field stays null until its setter runs.
 */
public class Team {

    private String           teamName;
    private String           modulo;
    // Lista dei giocatori titolari
    private ArrayList<TeamPlayer> teamHolderPlayers;
    // Lista dei giocatori in panchina
    private ArrayList<TeamPlayer> teamReservePlayers;

    /**
     * Suspended, run-off and unavailable players are kept as raw text cut from the page, not as
     * player lists.
     */
    private String           suspendeds;
    private String           runOffs;
    private String           unavalable;
    private String           mister;

    /**
     * @return the teamName
     */
    public String getTeamName() {
        return teamName;
    }

    /**
     * @param teamName
     *            the teamName to set
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * @return the modulo
     */
    public String getModulo() {
        return modulo;
    }

    /**
     * @param modulo
     *            the modulo to set
     */
    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    /**
     * @return the teamHolderPlayers
     */
    public ArrayList<TeamPlayer> getTeamHolderPlayers() {
        // Returns the live list, not a copy; callers that append to it change this team.
        return teamHolderPlayers;
    }

    /**
     * @param teamPlayers
     *            the teamHolderPlayers to set
     */
    public void setTeamHolderPlayers(ArrayList<TeamPlayer> teamPlayers) {
        // Keeps the given list by reference, so later changes by the caller show up here.
        this.teamHolderPlayers = teamPlayers;
    }

    /**
     * @return the teamReservePlayers
     */
    public ArrayList<TeamPlayer> getTeamReservePlayers() {
        return teamReservePlayers;
    }

    /**
     * @param teamReservePlayers
     *            the teamReservePlayers to set
     */
    public void setTeamReservePlayers(ArrayList<TeamPlayer> teamReservePlayers) {
        this.teamReservePlayers = teamReservePlayers;
    }

    /**
     * @return the suspendeds
     */
    public String getSuspendeds() {
        return suspendeds;
    }

    /**
     * @param squalificati
     *            the squalificati to set
     */
    public void setSuspendeds(String squalificati) {
        this.suspendeds = squalificati;
    }

    /**
     * @return the runOffs
     */
    public String getRunOffs() {
        return runOffs;
    }

    /**
     * @param diffidati
     *            the diffidati to set
     */
    public void setRunOffs(String diffidati) {
        this.runOffs = diffidati;
    }

    /**
     * @return the unavalable
     */
    public String getUnavalable() {
        return unavalable;
    }

    /**
     * @param indisponibili
     *            the indisponibili to set
     */
    public void setUnavalable(String indisponibili) {
        this.unavalable = indisponibili;
    }

    /**
     * @return the mister
     */
    public String getMister() {
        return mister;
    }

    /**
     * @param mister
     *            the mister to set
     */
    public void setMister(String mister) {
        this.mister = mister;
    }

    /**
     * Multi-line dump for logging; null fields print as "null".
     */
    public String toString() {
        return "Team [teamName=" + teamName + ",\n modulo=" + modulo + ",\n mister=" + mister + ",\n teamHolderPlayers=" + teamHolderPlayers + ",\n teamReservePlayers=" + teamReservePlayers
                + ",\n suspendeds=" + suspendeds + ", runOffs=" + runOffs + ",\n unavalable=" + unavalable + "]";
    }

}
