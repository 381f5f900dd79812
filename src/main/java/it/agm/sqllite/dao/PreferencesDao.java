/*
 * Persists key and value pairs as rows of the Preferences table. open() must be called first,
 * since it assigns the database every other method uses. create inserts with the caller's id and
 * reloads the row by that id. getAll walks every row, and both methods map rows through
 * cursorToIModel.
 */
package it.agm.sqllite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import it.agm.sqllite.DatabaseHelper;
import it.agm.sqllite.dao.model.IModel;
import it.agm.sqllite.dao.model.Preferences;

import java.util.ArrayList;
import java.util.List;

public class PreferencesDao implements IDbDao {

	private static final String LOG_TAG = PreferencesDao.class.getSimpleName();

	// Database fields
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * Indexes 0, 1 and 2 in cursorToIModel correspond to these three columns in this order.
	 */
	private String[] allColumns = { "_id", "key", "value" };

	public PreferencesDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	@Override
	public IModel create(IModel iPreference) {
		Preferences preference = (Preferences) iPreference;

		ContentValues values = new ContentValues();
		values.put("_id", preference.getId());
		values.put("key", preference.getKey());
		values.put("value", preference.getValue());
		database.insert("Preferences", null, values);
		// The where clause is built from the int id, so it selects the rows whose _id equals it.
		Cursor cursor = database.query("Preferences", allColumns, "_id"
				+ " = " + preference.getId(), null, null, null, null);
		cursor.moveToFirst();
		Preferences newPreference = (Preferences) cursorToIModel(cursor);
		cursor.close();
		return newPreference;
	}

	@Override
	public void delete(IModel iPreference) {
		Preferences preference = (Preferences) iPreference;
		
		int id = preference.getId();
		database.delete("Preferences", "_id = " + id, null);
	}
	
	public void deleteAll() {
		// A null where clause deletes every preference row.
		database.delete("Preferences", null, null);
	}

	@Override
	public List<IModel> getAll() {
		List<IModel> preferences = new ArrayList<IModel>();

		Cursor cursor = database.query("Preferences", allColumns, null, null, null, null, null);

		// An empty table leaves the cursor after the last row at once, so the list stays empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Preferences preference = (Preferences) cursorToIModel(cursor);
			preferences.add(preference);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return preferences;
	}

	@Override
	public IModel cursorToIModel(Cursor cursor) {
		Preferences preference = new Preferences();
		preference.setId(cursor.getInt(0));
		preference.setKey(cursor.getString(1));
		preference.setValue(cursor.getString(2));
		return preference;
	}
}
