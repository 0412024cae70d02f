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
        AddEditEventActivity a = this.activity;
        switch (this.kind) {
            case 0: {
                Event event = (Event) value;
                // A deleted event comes back as null and leaves the form as it is, as does any
                // event after a rotation restored the form.
                if (event == null || a.restored) {
                    return;
                }
                a.titleInput.setText(event.getTitle());
                a.notesInput.setText(event.getDescription());
                a.locationInput.setText(event.getLocation());
                if (event.getStartDate() != null) {
                    a.startCalendar.setTime(event.getStartDate());
                }
                if (event.getEndDate() != null) {
                    a.endCalendar.setTime(event.getEndDate());
                }
                a.allDayChip.setChecked(event.isAllDay());
                a.reminderChip.setChecked(event.isHasReminder());
                a.updateDateTimeViews();
                return;
            }
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(a, R.string.event_saved, Toast.LENGTH_SHORT).show();
                    a.finish();
                } else {
                    Toast.makeText(a, R.string.event_save_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(a, R.string.event_deleted, Toast.LENGTH_SHORT).show();
                    a.finish();
                } else {
                    Toast.makeText(a, R.string.event_delete_failed, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
