/*
 * Runnable that performs one task write through AddEditTaskViewModel's static helpers, chosen by
 * kind: 0 updates, 1 deletes, and any other value inserts. The view model and the task are held
 * until run is called. A kind other than 0 or 1 therefore inserts the task.
 */
package unnamed;

import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskViewModel;

public final class TaskAction implements Runnable {
    public final int kind;
    public final Task task;
    public final AddEditTaskViewModel viewModel;

    public TaskAction(AddEditTaskViewModel viewModel, Task task, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AddEditTaskViewModel.runUpdateTask(this.viewModel, this.task);
                return;
            case 1:
                AddEditTaskViewModel.runDeleteTask(this.viewModel, this.task);
                return;
            default:
                AddEditTaskViewModel.runInsertTask(this.viewModel, this.task);
                return;
        }
    }
}
