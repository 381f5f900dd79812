package it.agm.profor.model;

/**
 * One match of the round: the home and the away line-up.
 */
public class Match {

    private Team homeTeam;
    private Team awayTeam;

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }
}
