package unnamed;

import android.content.Intent;
import android.view.View;

import me.norsavia.daywiseplanner.ui.MainActivity;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskActivity;

/**
 * One click listener serves several screens; `kind` picks the branch and what `target` is.
 * Kind 2: MainActivity's add button opens the task form.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 2 do nothing. Kind 2 needs a MainActivity as its target.
        switch (this.kind) {
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                // The form is opened with no extras.
                activity.startActivity(new Intent(activity, AddEditTaskActivity.class));
                return;
            }
            default:
                return;
        }
    }
}
