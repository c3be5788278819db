/*
 * Opens the app's greenDAO database file at the schema version, creating all tables on first open
 * through DevOpenHelper and passing version upgrades straight to the inherited helper.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

import app.database.schema.DaoMaster;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
