/*
 * Kotlin zero-argument function whose invoke() produces one of four kinds of object, chosen by the
 * kind code. These are a configured database open helper, the result of a FactorySource, a new
 * statement from a StatementHolder, or an Object array sized to a FlowSource array. The target is
 * cast according to kind, so the two constructor arguments must agree.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFactory extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public LazyFactory(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        DatabaseOpenHelper helper;
        switch (this.kind) {
            case 0:
                DatabaseConfig config = (DatabaseConfig) this.target;
                // The name is used as given when it is null or when the no-backup option is off.
                // Otherwise it is turned into an absolute path inside the context's no-backup
                // files directory.
                if (config.name == null || !config.useNoBackupDirectory) {
                    Context context = config.context;
                    SharedCallback sharedCallback = new SharedCallback(24);
                    DatabaseCallback callback = config.callback;
                    helper = new DatabaseOpenHelper(context, config.name, sharedCallback, callback, config.helperFlag);
                } else {
                    File noBackupFilesDir = config.context.getNoBackupFilesDir();
                    Context context2 = config.context;
                    String name = new File(noBackupFilesDir, config.name).getAbsolutePath();
                    SharedCallback sharedCallback2 = new SharedCallback(24);
                    DatabaseCallback callback2 = config.callback;
                    helper = new DatabaseOpenHelper(context2, name, sharedCallback2, callback2, config.helperFlag);
                }
                // Write-ahead logging is applied to whichever helper was built before it is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            case 1:
                return ((FactorySource) this.target).create();
            case 2:
                return ((StatementHolder) this.target).createNewStatement();
            default:
                // The array has one null slot per flow source, so three sources give a
                // three-element array.
                return new Object[((FlowSource[]) this.target).length];
        }
    }
}
