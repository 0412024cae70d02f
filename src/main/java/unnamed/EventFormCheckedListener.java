/*
 * Reacts to a chip's checked state on the event form. With kind 0, checking all-day hides both
 * time rows and unchecking shows them again. Any other kind does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

/**
 * Kind 0: the all-day chip hides the start and end time pickers.
 */
public final class EventFormCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddEditEventActivity activity;
    public final int kind;

    public EventFormCheckedListener(AddEditEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden time rows also give up their space in
                // the layout.
                int visibility = isChecked ? View.GONE : View.VISIBLE;
                this.activity.findViewById(R.id.layout_start_time).setVisibility(visibility);
                this.activity.findViewById(R.id.layout_end_time).setVisibility(visibility);
                return;
            default:
                return;
        }
    }
}
