/*
 * Saves and loads PlayerVote rows in the PlayerVote table. open() has to be called before the
 * other methods, because it assigns the database field they use. create writes the caller's id,
 * then queries that id and builds the result with cursorToIModel, as getAll does for every row.
 */
package it.agm.sqllite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import it.agm.sqllite.DatabaseHelper;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.PlayerVote;

import java.util.ArrayList;
import java.util.List;

public class PlayerVoteDao implements IDbDao {

	private static final String LOG_TAG = PlayerVoteDao.class.getSimpleName();

	// Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * cursorToIModel reads by index, so this order (_id, name, vote, fantaVote, role, teamName)
	 * must stay aligned with its getInt and getString calls.
	 */
	private String[] allColumns = { "_id", "name", "vote", "fantaVote", "role", "teamName"};

	public PlayerVoteDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	@Override
	public IModel create(IModel playerVoteToAdd) {
		PlayerVote playerVote = (PlayerVote) playerVoteToAdd;
		
		ContentValues values = new ContentValues();
		values.put("_id", playerVote.getId());
		values.put("name", playerVote.getName());
		values.put("vote", playerVote.getVote());
		values.put("fantaVote", playerVote.getFantaVote());
		values.put("role", playerVote.getRole());
		values.put("teamName", playerVote.getTeam());
		
		// The returned object comes from re-querying by _id, so it shows what the table holds for
		// that id.
		database.insert("PlayerVote", null, values);
		Cursor cursor = database.query("PlayerVote", allColumns,
				"_id = " + playerVote.getId(), null, null, null, null);
		cursor.moveToFirst();
		PlayerVote newPlayerVote = (PlayerVote) cursorToIModel(cursor);
		cursor.close();
		return newPlayerVote;
	}

	@Override
	public void delete(IModel playerToDelete) {
		PlayerVote player = (PlayerVote) playerToDelete;
		
		int id = player.getId();
		database.delete("PlayerVote", "_id = " + id, null);
	}
	
	public void deleteAll() {
		// Passing null as the where clause empties the whole table.
		database.delete("PlayerVote", null, null);
	}

	@Override
	public List<IModel> getAll() {
		List<IModel> playerVoteList = new ArrayList<IModel>();

		Cursor cursor = database.query("PlayerVote", allColumns, null, null, null, null, null);

		// For an empty result, isAfterLast is true straight after moveToFirst, and an empty list
		// is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PlayerVote playerVote = (PlayerVote) cursorToIModel(cursor);
			playerVoteList.add(playerVote);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return playerVoteList;
	}

	@Override
	public IModel cursorToIModel(Cursor cursor) {
		PlayerVote playerVote = new PlayerVote();
		playerVote.setId(cursor.getInt(0));
		playerVote.setName(cursor.getString(1));
		// vote and fantaVote are read with getString at indexes 2 and 3, so they come back as
		// text.
		playerVote.setVote(cursor.getString(2));
		playerVote.setFantaVote(cursor.getString(3));
		playerVote.setRole(cursor.getString(4));
		playerVote.setTeam(cursor.getString(5));
		return playerVote;
	}
}
