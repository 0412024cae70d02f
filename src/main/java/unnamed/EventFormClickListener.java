/*
 * Handles the event form's buttons by a kind fixed at construction. The date and time buttons open
 * platform pickers that write straight into the activity's shared start or end Calendar and then
 * ask the activity to refresh its labels. Save reads the form fields and those Calendars into an
 * Event and hands it to the view model. Delete asks for confirmation first and leaves the work to
 * the dialog's listener.
 */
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
        switch (this.kind) {
            case 0:
                pickDate(activity.startCalendar);
                return;
            case 1:
                pickTime(activity.startCalendar);
                return;
            case 2:
                pickDate(activity.endCalendar);
                return;
            case 3:
                pickTime(activity.endCalendar);
                return;
            case 4: {
                String title = activity.titleInput.getText().toString().trim();
                // The title is trimmed first, so a title of only spaces counts as empty and stops
                // the save with an error on its field.
                if (title.isEmpty()) {
                    activity.titleLayout.setError(activity.getString(R.string.event_title_required));
                    return;
                }
                // Clears an error left by an earlier empty attempt.
                activity.titleLayout.setError(null);
                // An edit keeps the loaded event's other fields (category, colour, created date).
                Event loaded = (Event) activity.viewModel.getEvent().getValue();
                // When editing before the event has loaded, a new Event is used, so only the
                // fields set below carry over.
                Event event = activity.isEditing && loaded != null ? loaded : new Event();
                if (activity.isEditing) {
                    // Gives the saved object the edited event's id even when it is a fresh Event.
                    event.setId(activity.eventId);
                }
                event.setTitle(title);
                event.setDescription(activity.notesInput.getText().toString().trim());
                event.setLocation(activity.locationInput.getText().toString().trim());
                // Date and time come from the same two Calendars, so each start pair and each end
                // pair hold identical moments.
                event.setStartDate(activity.startCalendar.getTime());
                event.setEndDate(activity.endCalendar.getTime());
                event.setStartTime(activity.startCalendar.getTime());
                event.setEndTime(activity.endCalendar.getTime());
                event.setAllDay(activity.allDayChip.isChecked());
                event.setHasReminder(activity.reminderChip.isChecked());
                event.setUpdatedAt(new Date());
                // The outcome arrives later through the view model's save result, not from this
                // call.
                activity.viewModel.saveEvent(event, activity.isEditing);
                return;
            }
            default:
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.delete_event)
                        .setMessage(R.string.delete_event_message)
                        .setPositiveButton(R.string.calendar_delete, new FilterSortDialogListener(2, activity))
                        .setNegativeButton(R.string.calendar_cancel, null)
                        .show();
                return;
        }
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(this.activity, (picker, year, month, day) -> {
            // Only year, month and day change; the hour and minute already in the Calendar stay.
            calendar.set(year, month, day);
            this.activity.updateDateTimeViews();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(Calendar calendar) {
        new TimePickerDialog(this.activity, (picker, hour, minute) -> {
            // Sets the hour and minute only, leaving the date as it was.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            this.activity.updateDateTimeViews();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
}
