/*
 * Cancels a work item's spec id in each given scheduler. It then calls Schedulers.schedule with
 * the same configuration, database and scheduler list.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.Iterator;
import java.util.List;

public final class WorkCompletionRunnable implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId workId;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public WorkCompletionRunnable(List schedulers, WorkGenerationalId workId, Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = schedulers;
        this.workId = workId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void run() {
        List list = this.schedulers;
        // The loop finishes every cancellation before scheduling starts.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Scheduler) it.next()).cancel(this.workId.getWorkSpecId());
        }
        Schedulers.schedule(this.configuration, this.workDatabase, list);
    }
}
