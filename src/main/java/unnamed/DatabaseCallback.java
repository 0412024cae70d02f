package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and upgrades a database to its version.
 */
public abstract class DatabaseCallback {
    /**
     * Passed to the open helper; a value above the stored version triggers onUpgrade.
     */
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
