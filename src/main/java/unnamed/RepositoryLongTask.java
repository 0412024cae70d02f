package unnamed;

/**
 * A write keyed by a task id, run off the main thread: 3 deletes the task's subtasks.
 */
public final class RepositoryLongTask implements Runnable {
    public final int kind;
    public final TaskRepository repository;
    public final long id;

    public RepositoryLongTask(TaskRepository repository, long id, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final void run() {
        // Only kind 3 writes anything; every other kind returns at once.
        switch (this.kind) {
            case 3:
                // Deletes every subtask that belongs to task id.
                this.repository.subtaskDao.deleteSubtasksForTask(this.id);
                return;
            default:
                return;
        }
    }
}
