/*
 * Plain IModel holder of an id and a name; GDSVotiRecovery and GDSTeamRecovery return lists of it.
 */
package it.agm.sqllite.dao.model;

/**
 * Row of the Team table.
 */
public class Team implements IModel {

	private int id;
	private String teamName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
}
