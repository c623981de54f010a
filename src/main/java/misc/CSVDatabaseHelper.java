/*
 * Creates the SQLite database geo_data.db by running each line of the db.sql asset as one
 * statement. Whenever DATABASE_VERSION is raised, it reruns the same script.
 */
package misc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CSVDatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "geo_data.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created with a lower
	 * version.
	 */
	private static final int DATABASE_VERSION = 2;
	private Context myContext;

	public CSVDatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
		super(context, DATABASE_NAME, factory, DATABASE_VERSION);
		this.myContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				myContext.getAssets().open("db.sql")))) {

			// each line of the asset is one SQL statement
			String readLine;
			while ((readLine = br.readLine()) != null) {
				db.execSQL(readLine);
			}
		} catch (IOException e) {
			// Rethrowing as an unchecked exception aborts the database open instead of reporting a
			// half-filled database as created.
			throw new RuntimeException("Geografie: Could not insert db"
					+ e.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The whole script runs again on the existing database, so its statements must also
		// succeed when the tables are already there.
		onCreate(db);
	}

}
