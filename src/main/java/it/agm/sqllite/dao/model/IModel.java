/*
 * Gives each DAO an integer id to insert, query and delete by.
 */
package it.agm.sqllite.dao.model;

public interface IModel {

	public int getId();
	public void setId(int id);
	
}
