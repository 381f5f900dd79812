/*
 * Keeps team names in the Team table, following the same open, use and close order as the other
 * DAOs. create inserts the caller's id and name, then looks that id up again. It is the only
 * create that checks moveToFirst before mapping, so it returns null instead of reading from an
 * empty cursor.
 */
package it.agm.sqllite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import it.agm.sqllite.DatabaseHelper;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamDao implements IDbDao {

	private static final String LOG_TAG = TeamDao.class.getSimpleName();

	// Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * cursorToIModel takes index 0 as _id and index 1 as teamName, matching this order.
	 */
	private String[] allColumns = { "_id", "teamName" };

	public TeamDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	@Override
	public IModel create(IModel iSquadra) {
		Team squadra = (Team) iSquadra;

		ContentValues values = new ContentValues();
		values.put("_id", squadra.getId());
		values.put("teamName", squadra.getTeamName());
		database.insert("Team", null, values);
		Cursor cursor = database.query("Team", allColumns, "_id" + " = "
				+ squadra.getId(), null, null, null, null);
		// A failed insert, such as a team name already stored, leaves no row: null is returned
		Team newSquadra = cursor.moveToFirst() ? (Team) cursorToIModel(cursor) : null;
		cursor.close();
		return newSquadra;
	}

	@Override
	public void delete(IModel iSquadra) {
		Team squadra = (Team) iSquadra;
		
		int id = squadra.getId();
		// The int id is concatenated directly, so no quoting is needed.
		database.delete("Team", "_id = " + id, null);
	}
	
	public void deleteAll() {
		// A null where clause removes every team.
		database.delete("Team", null, null);
	}

	@Override
	public List<IModel> getAll() {
		List<IModel> squadre = new ArrayList<IModel>();

		Cursor cursor = database.query("Team", allColumns, null, null, null, null, null);

		// With no teams the loop body never runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Team squadra = (Team) cursorToIModel(cursor);
			squadre.add(squadra);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return squadre;
	}

	@Override
	public IModel cursorToIModel(Cursor cursor) {
		Team squadra = new Team();
		squadra.setId(cursor.getInt(0));
		squadra.setTeamName(cursor.getString(1));
		return squadra;
	}
}
