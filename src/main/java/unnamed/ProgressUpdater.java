package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Holds the work database and task executor. TAG is computed once, when the class loads.
 */
public final class ProgressUpdater {
    public static final String TAG;
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    static {
        TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public ProgressUpdater(WorkDatabase database, TaskExecutor taskExecutor) {
        super();
        this.workDatabase = database;
        this.taskExecutor = taskExecutor;
    }
}
