/*
 * Stores and reads Player rows in the Player table through the SQLiteDatabase that DatabaseHelper
 * provides. open() must run first, because every query method uses the database field it assigns.
 * create writes the caller's id explicitly and then queries that id back. Both create and getAll
 * turn rows into objects through cursorToIModel, which reads columns by position.
 */
package it.agm.sqllite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import it.agm.sqllite.DatabaseHelper;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerDao implements IDbDao {

	private static final String LOG_TAG = PlayerDao.class.getSimpleName();

	// Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * cursorToIModel reads this array by index (0 is _id, 3 role, 4 teamName, up to 10 for
	 * presenze), so reordering it without changing those getters scrambles every field.
	 */
	private String[] allColumns = { "_id", "name", "surname", "role", "teamName", "ammonizioni", "espulsioni", "fantaMedia",
			"goal", "media", "presenze" };

	public PlayerDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	@Override
	public IModel create(IModel playerToAdd) {
		// Any IModel that is not a Player makes this cast throw ClassCastException.
		Player player = (Player) playerToAdd;
		
		ContentValues values = new ContentValues();
		values.put("_id", player.getId());
		values.put("name", player.getName());
		values.put("surname", player.getSurname());
		values.put("teamName", player.getTeam());
		values.put("role", player.getRole());
		values.put("ammonizioni", player.getAmmonizioni());
		values.put("espulsioni", player.getEspulsioni());
		values.put("fantaMedia", player.getFantaMedia());
		values.put("goal", player.getGoal());
		values.put("media", player.getMediaVoto());
		values.put("presenze", player.getPresenze());
		
		// The stored row is read back by the same _id rather than taken from the insert return
		// value.
		database.insert("Player", null, values);
		Cursor cursor = database.query("Player", allColumns,
				"_id = " + player.getId(), null, null, null, null);
		cursor.moveToFirst();
		Player newPlayer = (Player) cursorToIModel(cursor);
		cursor.close();
		return newPlayer;
	}

	@Override
	public void delete(IModel playerToDelete) {
		Player player = (Player) playerToDelete;
		
		int id = player.getId();
		// The id is an int, so concatenating it into the where clause needs no quoting.
		database.delete("Player", "_id = " + id, null);
	}
	
	public void deleteAll() {
		// A null where clause removes every row of the table.
		database.delete("Player", null, null);
	}

	@Override
	public List<IModel> getAll() {
		List<IModel> playerList = new ArrayList<IModel>();

		Cursor cursor = database.query("Player", allColumns, null, null, null, null, null);

		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list comes back.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Player player = (Player) cursorToIModel(cursor);
			playerList.add(player);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return playerList;
	}

	@Override
	public IModel cursorToIModel(Cursor cursor) {
		Player player = new Player();
		player.setId(cursor.getInt(0));
		player.setName(cursor.getString(1));
		player.setSurname(cursor.getString(2));
		player.setRole(cursor.getString(3));
		player.setTeam(cursor.getString(4));
		player.setAmmonizioni(cursor.getInt(5));
		player.setEspulsioni(cursor.getInt(6));
		player.setFantaMedia(cursor.getString(7));
		player.setGoal(cursor.getInt(8));
		player.setMediaVoto(cursor.getString(9));
		player.setPresenze(cursor.getInt(10));
		return player;
	}
}
