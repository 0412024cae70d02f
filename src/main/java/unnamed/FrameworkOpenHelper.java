/*
 * Holds the settings for opening one named database on the platform's SQLite: the context, the
 * name, the callback and two option flags. Every field is final and set once in the constructor,
 * and no method here reads them.
 */
package unnamed;

import android.content.Context;

/**
 * An open helper for the named database on the platform's SQLite.
 */
public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
