/*
 * Plain holder that implements IModel, so the DAO layer can handle it the same way it handles
 * Player. Both votes are strings, so any value, numeric or not, is held as text.
 */
package it.agm.sqllite.dao.model;

/**
 * Row of the PlayerVote table: a player's vote and fanta-vote of a round.
 */
public class PlayerVote implements IModel {

	/**
	 * Row id; nothing in this class assigns or checks it.
	 */
	private int id;
	private String name;
	private String vote;
	private String fantaVote;
	private String role;
	private String team;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVote() {
		return vote;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public String getFantaVote() {
		return fantaVote;
	}

	public void setFantaVote(String fantaVote) {
		this.fantaVote = fantaVote;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}
}
