/*
 * Runnable that defers one view-model call, chosen by kind. Kind 0 passes an Event to
 * AddEditEventViewModel.invokeSaveEvent, kind 1 passes a Task to
 * HomeViewModel.runUpdateTaskStatus, and any other kind passes a Task to
 * TasksViewModel.runUpdateTaskStatus.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;

import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.calendar.AddEditEventViewModel;
import me.norsavia.daywiseplanner.ui.home.HomeViewModel;
import me.norsavia.daywiseplanner.ui.tasks.TasksViewModel;

public final class ViewModelRunnable implements Runnable {
    public final int kind;
    public final AndroidViewModel model;
    public final Object value;
    public final boolean flag;

    public ViewModelRunnable(AndroidViewModel model, boolean z, Object obj, int kind) {
        this.kind = kind;
        this.model = model;
        this.flag = z;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // model and value must match the kind, or the casts throw ClassCastException. flag is
        // handed through unchanged in every case.
        switch (this.kind) {
            case 0:
                AddEditEventViewModel.invokeSaveEvent((AddEditEventViewModel) this.model, this.flag, (Event) this.value);
                return;
            case 1:
                HomeViewModel.runUpdateTaskStatus((HomeViewModel) this.model, this.flag, (Task) this.value);
                return;
            default:
                TasksViewModel.runUpdateTaskStatus((TasksViewModel) this.model, this.flag, (Task) this.value);
                return;
        }
    }
}
