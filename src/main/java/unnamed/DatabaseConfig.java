package unnamed;

import android.content.Context;

/**
 * How to open a database: its context, name, callback and options.
 */
public abstract class DatabaseConfig {
    public Context context;
    public String name;
    /**
     * Supplies the version and the create and upgrade steps.
     */
    public DatabaseCallback callback;
    public boolean useNoBackupDirectory;
    public boolean helperFlag;
    public boolean writeAheadLoggingEnabled;
}
