package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskActivity;

/**
 * Dialog button of the task form. Kind 0: the subtask-name dialog's Add, which appends a subtask
 * with the typed name (a blank name adds nothing); it is saved with the task.
 */
public final class AddEditTaskDialogListener implements DialogInterface.OnClickListener {
    public final AddEditTaskActivity activity;
    public final EditText input;
    public final int kind;

    public AddEditTaskDialogListener(AddEditTaskActivity activity, EditText input, int kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Kind 0 and every other kind take this one path.
            case 0:
            default: {
                // A null text counts as empty, and trimming means an all-space name adds nothing.
                String title = input.getText() == null ? "" : input.getText().toString().trim();
                if (!title.isEmpty()) {
                    // The subtask stays only in the activity's list until the task itself is
                    // saved.
                    activity.subtasks.add(new Subtask(title));
                    // The grown list goes to the subtask adapter so the new row can show.
                    activity.subtaskAdapter.submitList(activity.subtasks);
                }
                return;
            }
        }
    }
}
