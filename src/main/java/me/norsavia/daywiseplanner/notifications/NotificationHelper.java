package me.norsavia.daywiseplanner.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

import me.norsavia.daywiseplanner.models.Task;

/**
 * Builds and cancels AlarmManager alarms that fire NotificationReceiver.
 */
public class NotificationHelper {

    private final AlarmManager alarmManager;
    private final Context context;

    public NotificationHelper(Context context) {
        // Keeps the application context so that holding it does not tie the helper to an Activity.
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Schedule a daily notification for diary reminder at a specific time.
     * The alarm repeats every 24 hours starting from the specified time.
     * 
     * @param hour   Hour in 24-hour format (0-23)
     * @param minute Minute (0-59)
     */
    public void scheduleDiaryReminder(int hour, int minute) {
        // Calculate the time for the notification
        Calendar calendar = Calendar.getInstance();
        // Milliseconds are left as they were, so the first trigger can be up to a second past the
        // exact minute.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // If the time has already passed today, schedule for tomorrow
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Create the notification intent
        Intent intent = new Intent(context, NotificationReceiver.class);
        // The fixed id 999999 is both the notification id and the request code. A task whose id
        // cast to int equals 999999 would share the alarm slot.
        intent.putExtra(NotificationReceiver.EXTRA_NOTIFICATION_ID, 999999);
        intent.putExtra(NotificationReceiver.EXTRA_TITLE, "Time to Journal");
        intent.putExtra(NotificationReceiver.EXTRA_MESSAGE, "How was your day? Take a moment to reflect.");
        intent.putExtra(NotificationReceiver.EXTRA_CHANNEL_ID, "channel_diary");
        intent.putExtra(NotificationReceiver.EXTRA_TYPE, "diary");

        // With FLAG_UPDATE_CURRENT, rescheduling replaces the earlier daily alarm instead of
        // adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                999999,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Schedule the alarm to repeat daily
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    /**
     * Cancel the diary reminder alarm
     */
    public void cancelDiaryReminder() {
        // PendingIntent matching ignores extras, so an Intent with no extras and the same
        // component and request code finds the scheduled alarm.
        Intent intent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                999999, // Same request code used when scheduling
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager.cancel(pendingIntent);
    }

    /**
     * Schedules a notification reminder for a task.
     */
    public void scheduleTaskReminder(me.norsavia.daywiseplanner.models.Task task, java.util.Date reminderDate) {
        // A null date, or a date at or before now, is silently skipped.
        if (reminderDate == null || reminderDate.getTime() <= System.currentTimeMillis()) {
            return; // Don't schedule reminders in the past
        }

        Intent intent = new Intent(context, NotificationReceiver.class);
        // The long id is truncated to int for both the notification id and the request code. Ids
        // above Integer.MAX_VALUE wrap and can collide.
        intent.putExtra("notification_id", (int) task.getId());
        intent.putExtra("title", "Task Reminder");
        intent.putExtra("message", task.getTitle());
        intent.putExtra("channel_id", "channel_tasks");
        intent.putExtra("type", "task");
        intent.putExtra("item_id", task.getId());

        // One alarm slot per task id. Scheduling again, for example on snooze or reboot, replaces
        // the task's earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                (int) task.getId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        scheduleAlarm(reminderDate.getTime(), pendingIntent);
    }

    /**
     * Called when a task is saved: its alarm is cancelled, then set again at its due date, as
     * BootReceiver re-arms it, when its reminder is switched on and it is not completed.
     */
    public void updateTaskReminder(Task task) {
        cancelTaskReminder(task);
        if (task.isHasReminder() && task.getStatus() != 2) {
            scheduleTaskReminder(task, task.getDueDate());
        }
    }

    private void scheduleAlarm(long triggerTime, PendingIntent pendingIntent) {
        // Fires even in Doze, but the exact moment can be deferred by the system.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
    }

    /**
     * Cancels a scheduled notification reminder for a task.
     */
    public void cancelTaskReminder(me.norsavia.daywiseplanner.models.Task task) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                (int) task.getId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }
}
