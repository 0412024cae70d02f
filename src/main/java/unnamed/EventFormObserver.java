package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

/**
 * The event form's observers: 0 the loaded event fills the form, 1 the save result, 2 the delete
 * result; a successful save or delete closes the screen.
 */
public final class EventFormObserver implements Observer {
    public final AddEditEventActivity activity;
    public final int kind;

    public EventFormObserver(AddEditEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Event event = (Event) value;
                // A deleted event comes back as null and leaves the form as it is, as does any
                // event after a rotation restored the form.
                if (event == null || activity.restored) {
                    return;
                }
                activity.titleInput.setText(event.getTitle());
                activity.notesInput.setText(event.getDescription());
                activity.locationInput.setText(event.getLocation());
                // A missing date keeps the form's current calendar instead of clearing it.
                if (event.getStartDate() != null) {
                    activity.startCalendar.setTime(event.getStartDate());
                }
                if (event.getEndDate() != null) {
                    activity.endCalendar.setTime(event.getEndDate());
                }
                activity.allDayChip.setChecked(event.isAllDay());
                activity.reminderChip.setChecked(event.isHasReminder());
                // Runs after the calendars and chips are set, so the labels show the loaded
                // values.
                activity.updateDateTimeViews();
                return;
            }
            case 1:
                // Boolean.TRUE.equals treats a null result as a failure. Only success closes the
                // screen, so a failed save keeps what was typed.
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(activity, R.string.event_saved, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.event_save_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Same rule as the save: null counts as failure, and the screen stays open.
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(activity, R.string.event_deleted, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.event_delete_failed, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
