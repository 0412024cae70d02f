/*
 * Drives the calendar screen end to end under Robolectric. Most tests host CalendarFragment in a
 * bare activity, act through its views, then build whichever activity a click asked for from the
 * queued intent. They then check what that activity shows or what reached the database. List rows
 * exist only after layout, so the helpers wait for a view holder before handing a row out. The
 * shared database is reset after each test, so every test seeds its own events and tasks, and
 * showCalendar must run before anything reads host.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import static me.norsavia.daywiseplanner.TestUtil.await;
import static me.norsavia.daywiseplanner.TestUtil.io;
import static me.norsavia.daywiseplanner.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CalendarDay;
import unnamed.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class CalendarTest {
    /**
     * Shared by every test through getInstance; rows written here stay until tearDown resets the
     * database, so no test may rely on another's data.
     */
    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    private AppCompatActivity host;

    /**
     * Runs after each test, pass or fail, so events and tasks one test inserted never reach the
     * next.
     */
    @After
    public void tearDown() throws Exception {
        TestUtil.resetDatabase();
    }

    private CalendarFragment showCalendar() {
        // Sets the host field that later clicks and follow(host) read, so showCalendar must run
        // before any of them.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarFragment fragment = new CalendarFragment();
        // commitNow attaches the fragment synchronously, so its views and adapters exist when this
        // returns; android.R.id.content is the activity's root container.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> true);
        return fragment;
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        // Each call takes the next queued intent off the shadow, so two follows in a row see two
        // different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        // The cast is unchecked, so the caller's declared type must match the started class or the
        // assignment at the call site fails with ClassCastException.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that position; reading it earlier would
        // return null.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The week view's cell: row 0 is 6 AM, column 1 Sunday (column 0 holds the hour). */
    private static ViewGroup slot(CalendarFragment fragment, int row, int column) {
        // Example: row 4, column 4 is 10 AM on Wednesday, since rows count hours from 6 AM and
        // columns count days from Sunday at 1.
        return (ViewGroup) ((ViewGroup) row(fragment.weekRecycler, row)).getChildAt(column);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() also zeroes seconds and milliseconds, so equal arguments give equal Dates, which
        // the exact Date comparison in the week-view test needs; month is zero-based, so 2 means
        // March.
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTime();
    }

    private Event event(String title, Date start, Date end) throws Exception {
        Event event = new Event();
        event.setTitle(title);
        event.setStartDate(start);
        event.setEndDate(end);
        // Date and time fields are set from the same instants, so each stored event's start and
        // end agree in both.
        event.setStartTime(start);
        event.setEndTime(end);
        // Keeping the returned id lets later update calls and event_id extras target this row.
        event.setId(io(() -> db.eventDao().insert(event)));
        return event;
    }

    @Test
    public void eventAddedOnAPickedDayShowsInTheDayListTheMonthAndItsDetail() throws Exception {
        CalendarFragment fragment = showCalendar();
        int position = 0;
        // The month grid also holds days of neighbouring months, so both checks are needed to land
        // on the 15th of the shown month; with no match the index would run past the list's end.
        while (!((CalendarDay) fragment.monthAdapter.items.get(position)).isCurrentMonth
                || ((CalendarDay) fragment.monthAdapter.items.get(position)).day != 15) {
            position++;
        }
        // Picking the day first makes the add button prefill the form's start with the 15th, which
        // the assertion below checks.
        row(fragment.monthRecycler, position).performClick();
        host.findViewById(R.id.fab_add_event).performClick();

        AddEditEventActivity form = follow(host);
        Calendar start = Calendar.getInstance();
        start.setTime(form.startCalendar.getTime());
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
        form.titleInput.setText("Dentist");
        form.locationInput.setText("Main St 4");
        form.reminderChip.setChecked(true);
        form.saveButton.performClick();
        waitUntil(form::isFinishing);

        // One item means the new event landed on the picked day, and the empty view must then be
        // hidden.
        waitUntil(() -> fragment.dayAdapter.items.size() == 1);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        List<Event> month = (List<Event>) await(fragment.viewModel.getEventsForMonth(), list -> !((List<?>) list).isEmpty());
        assertEquals("Dentist", month.get(0).getTitle());

        row(fragment.dayEventsRecycler, 0).performClick();
        EventDetailActivity detail = follow(host);
        waitUntil(() -> text(detail, R.id.title_view).equals("Dentist"));
        // The detail screen puts the location in the view with id reminder_view and the reminder
        // lead in attachment_view; with the chip checked and no lead chosen it reads 0 minutes
        // before.
        assertEquals("Main St 4", text(detail, R.id.reminder_view));
        assertEquals("0 minutes before", text(detail, R.id.attachment_view));
    }

    @Test
    public void editSavesDeleteAsksFirstAndAnEmptyTitleIsRefused() throws Exception {
        Event stored = event("Standup", at(2026, 2, 10, 9, 0), at(2026, 2, 10, 9, 15));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddEditEventActivity.class).putExtra("event_id", stored.getId());

        ActivityController<AddEditEventActivity> controller = Robolectric.buildActivity(AddEditEventActivity.class, edit).setup();
        AddEditEventActivity opened = controller.get();
        waitUntil(() -> opened.titleInput.getText().toString().equals("Standup"));
        // An edit and the event's times outlive a rotation.
        opened.titleInput.setText("Stand-up");
        // Holding the value from before the rotation lets the wait below detect a newly delivered
        // event after recreate.
        Object loaded = opened.viewModel.getEvent().getValue();
        AddEditEventActivity form = controller.recreate().get();
        waitUntil(() -> form.viewModel.getEvent().getValue() != loaded);
        assertEquals("Stand-up", form.titleInput.getText().toString());
        // The recreated form still shows the typed title and the loaded start time.
        assertEquals("09:00 AM", text(form, R.id.tv_time_start));
        // A title of only spaces counts as empty: the layout shows an error and the form stays
        // open.
        form.titleInput.setText("   ");
        form.saveButton.performClick();
        assertNotNull(form.titleLayout.getError());
        assertFalse(form.isFinishing());
        form.titleInput.setText("Daily standup");
        form.saveButton.performClick();
        waitUntil(form::isFinishing);
        assertEquals("Daily standup", await(db.eventDao().getEventById(stored.getId()), e -> "Daily standup".equals(e.getTitle())).getTitle());
        // Once the closed form's view model is cleared, it follows the event no longer.
        waitUntil(() -> "Daily standup".equals(((Event) form.viewModel.getEvent().getValue()).getTitle()));
        // Destroying the activity ends its view model; the 500 ms window below gives any late
        // delivery time to arrive before checking that none did.
        controller.pause().stop().destroy();
        // stored still holds its seeded fields, so this update overwrites the whole row, title set
        // to Moved.
        stored.setTitle("Moved");
        io(() -> {
            db.eventDao().update(stored);
            return null;
        });
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("Daily standup", ((Event) form.viewModel.getEvent().getValue()).getTitle());

        AddEditEventActivity again = Robolectric.buildActivity(AddEditEventActivity.class, edit).setup().get();
        again.deleteButton.performClick();
        // getLatestDialog returns the confirmation the delete click just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the row, so the lookup below must still find it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> true);
        assertNotNull(await(db.eventDao().getEventById(stored.getId())));
        again.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(again::isFinishing);
        assertNull(await(db.eventDao().getEventById(stored.getId()), e -> e == null));
    }

    @Test
    public void weekViewShowsItsRangeEventsAndOpensTheEditorAtATappedSlot() throws Exception {
        // March 11, 2026 is a Wednesday; the event runs 10:30 to 11:00, inside the week shown
        // below.
        event("Review", at(2026, 2, 11, 10, 30), at(2026, 2, 11, 11, 0));
        CalendarFragment fragment = showCalendar();
        // The toggle action swaps the month layout for the week layout.
        host.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar_calendar).getMenu().performIdentifierAction(R.id.action_toggle_view, 0);
        assertEquals(View.VISIBLE, fragment.weekLayout.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.layout_month).getVisibility());

        // As in a locale whose week starts on Monday: the shown week still runs Sunday to Saturday.
        fragment.currentWeek.setFirstDayOfWeek(Calendar.MONDAY);
        // March 4, 2026 is a Wednesday in the week of March 1 to 7; next week must read March 8 to
        // 14 even with a Monday first day, where Calendar's own week would run March 9 to 15.
        fragment.currentWeek.setTime(at(2026, 2, 4, 12, 0));
        fragment.nextWeekButton.performClick();
        assertEquals("Mar 8 - Mar 14, 2026", fragment.weekRangeLabel.getText().toString());
        assertEquals("Sun\n8", text(host, R.id.tv_week_sun));

        // 10 AM on Wednesday: the event's block opens its detail.
        waitUntil(() -> slot(fragment, 4, 4).getChildCount() == 1);
        slot(fragment, 4, 4).getChildAt(0).performClick();
        // The intent is only read here, not followed, so the queue is clear for the slot click
        // below.
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith("EventDetailActivity"));

        // An empty slot, 9 AM on Tuesday, opens the editor at that hour.
        slot(fragment, 3, 3).performClick();
        AddEditEventActivity form = follow(host);
        assertEquals(at(2026, 2, 10, 9, 0), form.startCalendar.getTime());
        assertEquals("Tue, Mar 10, 2026", text(form, R.id.tv_date_start));
        assertEquals("10:00 AM", text(form, R.id.tv_time_end));
    }

    @Test
    public void detailShowsTimeLocationAndReminderOrTheAllDayCard() throws Exception {
        // Month 4 is May; the event runs 9:00 to 10:30.
        Event timed = event("Flight", at(2026, 4, 2, 9, 0), at(2026, 4, 2, 10, 30));
        timed.setLocation("Gate 12");
        timed.setHasReminder(true);
        timed.setReminderMinutesBefore(90);
        timed.setCategory("Travel");
        // These fields are set after the insert, so this update writes them into the stored row.
        io(() -> {
            db.eventDao().update(timed);
            return null;
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("event_id", timed.getId());
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        waitUntil(() -> text(detail, R.id.title_view).equals("Flight"));
        assertEquals("9:00 AM - 10:30 AM", text(detail, R.id.date_view));
        assertEquals("Gate 12", text(detail, R.id.reminder_view));
        // A 90-minute lead is expected to read 1 hour before.
        assertEquals("1 hour before", text(detail, R.id.attachment_view));
        // The category chip shows the category after a leading symbol.
        assertEquals("\u2708\ufe0f Travel", text(detail, R.id.status_chip));
        // For a timed event the card named reminderCard stays hidden.
        assertEquals(View.GONE, detail.reminderCard.getVisibility());

        Event allDay = event("Holiday", at(2026, 4, 3, 0, 0), at(2026, 4, 3, 23, 0));
        allDay.setAllDay(true);
        io(() -> {
            db.eventDao().update(allDay);
            return null;
        });
        // Reusing the intent with a new event_id opens the all-day event in a fresh activity.
        open.putExtra("event_id", allDay.getId());
        EventDetailActivity second = Robolectric.buildActivity(EventDetailActivity.class, open).setup().get();
        // For an all-day event reminderCard shows while the date and time cards are hidden.
        waitUntil(() -> second.reminderCard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.dateCard.getVisibility());
        assertEquals(View.GONE, second.timeCard.getVisibility());
    }

    @Test
    public void tasksDueThatDayJoinTheDayListAndOpenTheirDetail() throws Exception {
        Calendar due = Calendar.getInstance();
        // Only the hour is set, so the task is due today at 14 with the current minutes; the
        // second task is due one day later and must stay out of today's list.
        due.set(Calendar.HOUR_OF_DAY, 14);
        Task task = new Task("Pay rent");
        task.setDueDate(due.getTime());
        long taskId = io(() -> db.taskDao().insert(task));
        Task tomorrow = new Task("Later");
        due.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.setDueDate(due.getTime());
        io(() -> db.taskDao().insert(tomorrow));

        CalendarFragment fragment = showCalendar();
        // At first only today's task is listed, so the day list includes tasks and filters them by
        // due day.
        waitUntil(() -> fragment.dayAdapter.items.size() == 1);
        // An event timed now joins the list; the test expects it at index 0, ahead of the task,
        // whatever the current hour.
        event("Lunch", new Date(), new Date());
        waitUntil(() -> fragment.dayAdapter.items.size() == 2);
        assertTrue(fragment.dayAdapter.items.get(0) instanceof Event);

        View taskRow = row(fragment.dayEventsRecycler, 1);
        assertEquals("Pay rent", ((TextView) taskRow.findViewById(R.id.tv_entry_title)).getText().toString());
        taskRow.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("TaskDetailActivity"));
        // The detail intent carries the inserted task's id under task_id; -1 is only the fallback
        // if the extra is missing.
        assertEquals(taskId, next.getLongExtra("task_id", -1));
    }
}
