/*
 * Runs one task write on whichever thread executes it, choosing delete or update by kind through
 * the repository's taskDao.
 */
package unnamed;

import me.norsavia.daywiseplanner.models.Task;

/**
 * A task write run off the main thread: 0 deletes the task, 1 updates it.
 */
public final class RepositoryTask implements Runnable {
    public final int kind;
    public final TaskRepository repository;
    public final Task task;

    public RepositoryTask(TaskRepository repository, Task task, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.repository.taskDao.delete(this.task);
                return;
            // Every kind other than 0 updates, not only kind 1, so an unknown kind becomes an
            // update.
            default:
                this.repository.taskDao.update(this.task);
                return;
        }
    }
}
