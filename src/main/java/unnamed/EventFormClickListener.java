package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;
import java.util.Date;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

/**
 * The event form's buttons: 0 start date, 1 start time, 2 end date, 3 end time, 4 save, 5 delete
 * after a confirmation.
 */
public final class EventFormClickListener implements View.OnClickListener {
    public final AddEditEventActivity activity;
    public final int kind;

    public EventFormClickListener(AddEditEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddEditEventActivity a = this.activity;
        switch (this.kind) {
            case 0:
                pickDate(a.startCalendar);
                return;
            case 1:
                pickTime(a.startCalendar);
                return;
            case 2:
                pickDate(a.endCalendar);
                return;
            case 3:
                pickTime(a.endCalendar);
                return;
            case 4: {
                String title = a.titleInput.getText().toString().trim();
                if (title.isEmpty()) {
                    a.titleLayout.setError(a.getString(R.string.event_title_required));
                    return;
                }
                a.titleLayout.setError(null);
                // An edit keeps the loaded event's other fields (category, colour, created date).
                Event loaded = (Event) a.viewModel.getEvent().getValue();
                Event event = a.isEditing && loaded != null ? loaded : new Event();
                if (a.isEditing) {
                    event.setId(a.eventId);
                }
                event.setTitle(title);
                event.setDescription(a.notesInput.getText().toString().trim());
                event.setLocation(a.locationInput.getText().toString().trim());
                event.setStartDate(a.startCalendar.getTime());
                event.setEndDate(a.endCalendar.getTime());
                event.setStartTime(a.startCalendar.getTime());
                event.setEndTime(a.endCalendar.getTime());
                event.setAllDay(a.allDayChip.isChecked());
                event.setHasReminder(a.reminderChip.isChecked());
                event.setUpdatedAt(new Date());
                a.viewModel.saveEvent(event, a.isEditing);
                return;
            }
            default:
                new MaterialAlertDialogBuilder(a)
                        .setTitle(R.string.delete_event)
                        .setMessage(R.string.delete_event_message)
                        .setPositiveButton(R.string.calendar_delete, new FilterSortDialogListener(2, a))
                        .setNegativeButton(R.string.calendar_cancel, null)
                        .show();
                return;
        }
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(this.activity, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            this.activity.updateDateTimeViews();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(Calendar calendar) {
        new TimePickerDialog(this.activity, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            this.activity.updateDateTimeViews();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
}
