package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

/**
 * Cancels one work id on every scheduler, then schedules again from the database.
 */
public final class WorkCompletionRunnable implements Runnable {
    public final List schedulers;
    public final WorkId workId;
    public final WorkConfiguration configuration;
    public final WorkDatabase workDatabase;

    public WorkCompletionRunnable(List schedulers, WorkId workId, WorkConfiguration configuration, WorkDatabase workDatabase) {
        this.schedulers = schedulers;
        this.workId = workId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void run() {
        List list = this.schedulers;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((WorkScheduler) it.next()).cancel(this.workId.value);
        }
        // The same scheduler list is passed in, so rescheduling happens only after every
        // cancellation has run.
        WorkSchedulers.schedule(this.configuration, this.workDatabase, list);
    }
}
