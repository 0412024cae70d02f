/*
 * Routes clicks on the task editing screen to an action chosen by an integer code that is fixed at
 * construction. Code 0 and any unknown code open the date picker, 1 closes the screen, and 3 and 4
 * open the time picker. Code 2 builds and shows a dialog with a text field for naming a subtask.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskActivity;

public final class AddEditTaskClickListener implements View.OnClickListener {
    public final int action;
    public final AddEditTaskActivity activity;

    public AddEditTaskClickListener(AddEditTaskActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddEditTaskActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.showDatePicker();
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                TextInputEditText input = new TextInputEditText(activity, null);
                input.setHint(R.string.subtask_name_hint);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                // The padding is 16 density-independent pixels converted to pixels and truncated.
                // At a density of 2.0 that gives 32 px on each side.
                int padding = (int) (activity.getResources().getDisplayMetrics().density * 16.0F);
                input.setPadding(padding, padding, padding, padding);

                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.subtask_dialog_title);
                DialogParams params = builder.params;
                params.view = input;
                // The add button's listener gets the same input field that is placed in the
                // dialog.
                AddEditTaskDialogListener listener = new AddEditTaskDialogListener(activity, input, 0);
                params.positiveButtonText = params.context.getText(R.string.action_add);
                params.positiveButtonListener = listener;
                builder.prepare();
                builder.show();
                // Focus is requested after show(), once the field is part of the displayed dialog.
                input.requestFocus();
                return;
            case 3:
                activity.showTimePicker();
                return;
            case 4:
                activity.showTimePicker();
                return;
            default:
                activity.showDatePicker();
                return;
        }
    }
}
