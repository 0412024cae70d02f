package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the work database and task runner. TAG is computed once, when the class loads.
 */
public final class ProgressUpdater {
    public static final String TAG;
    public final TaskRunner taskExecutor;
    public final WorkDatabase workDatabase;

    static {
        TAG = WorkLogger.tag("WorkProgressUpdater");
    }

    public ProgressUpdater(WorkDatabase database, TaskRunner taskExecutor) {
        super();
        this.workDatabase = database;
        this.taskExecutor = taskExecutor;
    }
}
