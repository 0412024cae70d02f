/*
 * Runs one subtask write through the repository's subtask DAO, on whatever thread executes this
 * Runnable.
 */
package unnamed;

import me.norsavia.daywiseplanner.models.Subtask;

/**
 * A subtask write run off the main thread: 0 inserts the subtask, 1 updates it.
 */
public final class SubtaskRepositoryTask implements Runnable {
    public final int kind;
    public final TaskRepository repository;
    public final Subtask subtask;

    public SubtaskRepositoryTask(TaskRepository repository, Subtask subtask, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.subtask = subtask;
    }

    @Override
    public final void run() {
        // Only 0 inserts; any other kind, not just 1, falls through to the update.
        switch (this.kind) {
            case 0:
                this.repository.subtaskDao.insert(this.subtask);
                return;
            default:
                this.repository.subtaskDao.update(this.subtask);
                return;
        }
    }
}
