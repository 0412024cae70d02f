/*
 * Exercises task reminders end to end under Robolectric. Tasks are saved through the add/edit view
 * model or straight through the DAO, alarms are read back from the shadow AlarmManager, and
 * notifications are read from the shadow NotificationManager. Each test builds tasks with due
 * dates relative to the current clock, lets the app arm alarms, then fires them or sends a
 * broadcast and checks what is armed, posted or cancelled. The alarm's PendingIntent carries the
 * task id in NotificationReceiver.EXTRA_ITEM_ID, which ties an alarm to its row. The database is
 * shared across tests through AppDatabase.getInstance.
 */
package me.norsavia.daywiseplanner.notifications;

import static me.norsavia.daywiseplanner.TestUtil.io;
import static me.norsavia.daywiseplanner.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * One hour in milliseconds (60 × 60 × 1000), used to place due dates one or two hours either
     * side of now.
     */
    private static final long HOUR = 3_600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);
    /**
     * Shadows of the system services let the tests inspect and fire scheduled alarms and read
     * posted notifications without a device.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @After
    public void tearDown() throws Exception {
        // Clears the shared database so rows inserted by one test do not show up in the next
        // test's alarms or queries.
        TestUtil.resetDatabase();
    }

    /**
     * Builds an unsaved task due dueFromNow milliseconds after the current time; a negative value
     * such as -HOUR makes it already overdue. Status 2 is the value a completed task carries in
     * these tests.
     */
    private static Task task(String title, long dueFromNow, boolean reminder, int status) {
        Task task = new Task(title);
        task.setDueDate(new Date(System.currentTimeMillis() + dueFromNow));
        task.setHasReminder(reminder);
        task.setStatus(status);
        return task;
    }

    /** The form's view model, once its category setup is through (so the reset does not race it). */
    private AddEditTaskViewModel viewModel() throws Exception {
        AddEditTaskViewModel viewModel = new AddEditTaskViewModel(app);
        // Waits at most 500 × 10 ms, about 5 s, for the category count to reach 4; if it never
        // does, the loop just ends and the view model is returned anyway.
        for (int i = 0; i < 500 && io(() -> db.categoryDao().getCategoryCountSync()) < 4; i++) {
            Thread.sleep(10);
        }
        return viewModel;
    }

    private static long itemId(ScheduledAlarm alarm) {
        // Reads the task id out of the intent saved in the alarm's PendingIntent; -1 means the
        // extra was absent.
        return shadowOf(alarm.operation).getSavedIntent().getLongExtra(NotificationReceiver.EXTRA_ITEM_ID, -1);
    }

    private Notification onlyNotification() {
        List<Notification> all = notifications.getAllNotifications();
        // Fails unless exactly one notification is showing, so a duplicate or leftover
        // notification is caught here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void savingATaskArmsItsReminderAtTheDueDateOnlyWhenFutureAndSwitchedOn() throws Exception {
        AddEditTaskViewModel viewModel = viewModel();
        Task future = task("Call the plumber", HOUR, true, 0);
        // Of the three inserts only the first is both in the future and has its reminder on, so it
        // alone should produce an alarm.
        long id = io(() -> viewModel.insertTaskSync(future));
        io(() -> viewModel.insertTaskSync(task("Already late", -HOUR, true, 0)));
        io(() -> viewModel.insertTaskSync(task("No reminder", HOUR, false, 0)));

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The alarm is expected at the due date itself, with no lead time.
        assertEquals(future.getDueDate().getTime(), scheduled.get(0).triggerAtTime);
        assertEquals(id, itemId(scheduled.get(0)));

        // Editing the task with its reminder switched off takes the alarm away.
        future.setHasReminder(false);
        viewModel.updateTask(future);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The alarm is already gone when updateTask returns, but the stored row is awaited, as the
        // database write may finish later.
        TestUtil.await(db.taskDao().getTaskById(id), task -> task != null && !task.isHasReminder());
    }

    @Test
    public void firedReminderIsSnoozedThenCompletedFromItsButtons() throws Exception {
        AddEditTaskViewModel viewModel = viewModel();
        long id = io(() -> viewModel.insertTaskSync(task("Water the plants", HOUR, true, 0)));
        // Fires the single armed alarm, then runs the main looper so the receiver's posted work,
        // including the notification, completes.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = onlyNotification();
        assertEquals("channel_tasks", posted.getChannelId());
        assertEquals("Water the plants", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The buttons come in a fixed order, Complete at index 0 and Snooze at index 1, which the
        // sends below rely on.
        assertEquals(2, posted.actions.length);
        assertEquals("Complete", posted.actions[0].title.toString());
        assertEquals("Snooze", posted.actions[1].title.toString());

        // Clock reading taken just before Snooze is pressed; the new trigger time is measured from
        // it.
        long pressed = System.currentTimeMillis();
        posted.actions[1].actionIntent.send();
        // Snoozing completes off the test thread, so the test polls until the alarm has been armed
        // again.
        waitUntil(() -> !alarms.getScheduledAlarms().isEmpty());
        assertTrue(notifications.getAllNotifications().isEmpty());
        ScheduledAlarm snoozed = alarms.peekNextScheduledAlarm();
        assertEquals(id, itemId(snoozed));
        long delay = snoozed.triggerAtTime - pressed;
        // Accepts a delay from 15 minutes (900,000 ms) up to 5 seconds more, allowing for time
        // passing between the press and the scheduling.
        assertTrue("snoozed by " + delay, delay >= 15 * 60_000L && delay < 15 * 60_000L + 5_000L);

        alarms.fireAlarm(snoozed);
        shadowOf(Looper.getMainLooper()).idle();
        onlyNotification().actions[0].actionIntent.send();
        // Complete sets the task to status 2 and dismisses the notification.
        TestUtil.await(db.taskDao().getTaskById(id), task -> task != null && task.getStatus() == 2);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void bootRearmsOnlyFutureUnfinishedTasksWithReminders() throws Exception {
        // Inserted straight through the DAO so no alarms are armed yet; only the boot broadcast
        // should arm anything.
        io(() -> db.taskDao().insert(task("Done already", HOUR, true, 2)));
        io(() -> db.taskDao().insert(task("In the past", -HOUR, true, 0)));
        io(() -> db.taskDao().insert(task("No reminder", HOUR, false, 0)));
        // Status 1 still counts as unfinished, unlike the status 2 row above, so this is the one
        // task the boot path must re-arm.
        long id = io(() -> db.taskDao().insert(task("Dentist", 2 * HOUR, true, 1)));

        // The boot work is asynchronous, so the test polls until any alarm exists and then checks
        // that exactly one was armed.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitUntil(() -> !alarms.getScheduledAlarms().isEmpty());
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(id, itemId(scheduled.get(0)));
    }
}
