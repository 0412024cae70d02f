package me.norsavia.daywiseplanner.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Task;

/**
 * Re-creates task alarms after a reboot, because alarms set through AlarmManager do not survive a
 * device restart.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            rescheduleReminders(context);
        }
    }

    /**
     * The database read must not run on the main thread. Each broadcast gets its own single-thread
     * executor, shut down once the work is queued so its thread ends with it.
     */
    private void rescheduleReminders(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            rescheduleAllReminders(context);
        });
        executor.shutdown();
    }

    /**
     * Blocks on database I/O, so callers must be off the main thread. Only tasks that are not
     * completed and whose due date is still in the future are rescheduled. The reminder fires at
     * the due date, not at reminderTime.
     */
    public static void rescheduleAllReminders(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        NotificationHelper notificationHelper = new NotificationHelper(context);

        // Reschedule task reminders synchronously
        List<Task> tasks = db.taskDao().getTasksWithReminderSync();
        Date now = new Date();
        for (Task task : tasks) {
            if (task.getDueDate() != null && task.getDueDate().after(now) && task.getStatus() != 2) {
                notificationHelper.scheduleTaskReminder(task, task.getDueDate());
            }
        }
    }
}
