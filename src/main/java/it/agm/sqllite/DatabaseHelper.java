/*
 * Creates and versions the app's SQLite database of teams, players, player votes and key-value
 * preferences. Table and column names are exposed as public constants for the code that queries
 * it. The Android SQLiteOpenHelper calls onCreate when the database does not exist yet and
 * onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
package it.agm.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "probabiliFormazioni.db";
	/**
	 * Raising this number makes onUpgrade run on existing installs, which wipes all stored data.
	 */
	private static final int DATABASE_VERSION = 9;

	/**
	 * These names must match the columns in the CREATE TABLE strings below. The Player table's
	 * teamName column is reached through COLUMN_TEAM_NAME.
	 */
	public static final String TABLE_PLAYER_VOTE = "PlayerVote";
	public static final String COLUMN_FANTA_VOTE = "fantaVote";
	public static final String COLUMN_VOTE = "vote";

	public static final String TABLE_TEAM = "Team";
	public static final String COLUMN_TEAM_NAME = "teamName";

	public static final String TABLE_PLAYER = "Player";
	public static final String COLUMN_ROLE = "role";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_PLAYER_GOAL = "goal";
	public static final String COLUMN_PLAYER_AMMONIZIONI = "ammonizioni";
	public static final String COLUMN_PLAYER_ESPULSIONI = "espulsioni";
	public static final String COLUMN_PLAYER_MEDIAVOTO = "media";
	public static final String COLUMN_PLAYER_FANTA_MEDIAVOTO = "fantaMedia";
	public static final String COLUMN_PLAYER_PRESENZE = "presenze";
	public static final String COLUMN_PLAYER_SURNAME = "surname";

	public static final String TABLE_PREFERENCES = "Preferences";
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_VALUE = "value";

	/**
	 * In SQLite, INT PRIMARY KEY is not an alias for rowid, so _id gets no generated value and
	 * every insert must supply one. The Team table also rejects a duplicate teamName.
	 */
	private static final String TABELLA_TEAM = "CREATE TABLE Team (_id INT PRIMARY KEY NOT NULL UNIQUE,teamName VARCHAR UNIQUE);";
	private static final String TABELLA_PLAYER = "CREATE TABLE Player (_id INT PRIMARY KEY NOT NULL,role VARCHAR,name VARCHAR,surname VARCHAR,goal INT,ammonizioni INT,espulsioni INT,media VARCHAR,fantaMedia VARCHAR,presenze INT,teamName VARCHAR);";
	private static final String TABELLA_PLAYER_VOTE = "CREATE TABLE PlayerVote (_id INT PRIMARY KEY NOT NULL,role VARCHAR,name VARCHAR,teamName INT REFERENCES Squadra ( _id ),vote VARCHAR,fantaVote VARCHAR);";
	private static final String TABELLA_PREFERENCES = "CREATE TABLE Preferences (_id INT PRIMARY KEY NOT NULL,key VARCHAR,value VARCHAR);";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(TABELLA_TEAM);
		database.execSQL(TABELLA_PLAYER_VOTE);
		database.execSQL(TABELLA_PLAYER);
		database.execSQL(TABELLA_PREFERENCES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every table is dropped and rebuilt whatever oldVersion is, so an upgrade discards all
		// rows instead of migrating them.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEAM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYER_VOTE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PREFERENCES);
		onCreate(db);

	}

}
