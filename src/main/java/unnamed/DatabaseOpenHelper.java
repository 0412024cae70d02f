/*
 * SQLiteOpenHelper subclass that hands schema work to a DatabaseCallback; the helper compares the
 * callback's version with the version stored in the file to pick create or upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the named database at the callback's version and lets the callback create or upgrade it.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final SharedCallback databaseRef;
    public final DatabaseCallback callback;
    public final boolean helperFlag;

    public DatabaseOpenHelper(Context context, String name, SharedCallback databaseRef, DatabaseCallback callback, boolean helperFlag) {
        // The version is read from the callback before the callback is stored, so callback must
        // not be null; the null factory gives the default cursors.
        super(context, name, null, callback.version);
        this.databaseRef = databaseRef;
        this.callback = callback;
        this.helperFlag = helperFlag;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(db, oldVersion, newVersion);
    }
}
