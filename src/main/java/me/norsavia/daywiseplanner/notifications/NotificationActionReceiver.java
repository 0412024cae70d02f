/*
 * Handles the Complete and Snooze buttons on task reminder notifications. onReceive reads the task
 * and notification ids from the intent, removes the notification, then dispatches on the action
 * string. Completing writes status 2 and timestamps to the task row, and snoozing schedules a new
 * alarm through NotificationHelper. Each database access runs on a fresh single-thread executor
 * that is shut down once its job is queued, and the toast appears right away, before that job
 * finishes.
 */
package me.norsavia.daywiseplanner.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Task;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long taskId = intent.getLongExtra("task_id", -1);
        int notificationId = intent.getIntExtra("notification_id", 0);

        // -1 is the default returned when no task_id extra is present, so broadcasts without a
        // task are ignored before anything is cancelled.
        if (action == null || taskId == -1)
            return;

        // Cancel the notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);

        AppDatabase db = AppDatabase.getInstance(context);

        switch (action) {
            // These strings must match the actions NotificationReceiver sets on its button
            // intents; an unknown action only cancels the notification.
            case "com.example.daywiseplanner.COMPLETE_TASK":
                completeTask(context, db, taskId);
                break;
            case "com.example.daywiseplanner.SNOOZE_REMINDER":
                snoozeReminder(context, taskId);
                break;
        }
    }

    private void completeTask(Context context, AppDatabase db, long taskId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            completeTaskById(db, taskId);
        });
        executor.shutdown();
        Toast.makeText(context, R.string.task_completed, Toast.LENGTH_SHORT).show();
    }

    public static void completeTaskById(AppDatabase db, long taskId) {
        Task task = db.taskDao().getTaskByIdSync(taskId);
        if (task != null) {
            // 2 is the completed code; both timestamps are written here because setStatus(int)
            // sets neither.
            task.setStatus(2);
            task.setCompletedAt(new Date());
            task.setUpdatedAt(new Date());
            db.taskDao().update(task);
        }
    }

    private void snoozeReminder(Context context, long taskId) {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            Task task = db.taskDao().getTaskByIdSync(taskId);
            if (task != null) {
                // Snooze for 15 minutes
                long snoozeTime = System.currentTimeMillis() + (15 * 60 * 1000);
                Date snoozeDate = new Date(snoozeTime);
                // 15 × 60 × 1000 = 900,000 ms. scheduleTaskReminder reuses the task id as the
                // request code with FLAG_UPDATE_CURRENT, so this alarm takes the place of any
                // pending one for the task.
                notificationHelper.scheduleTaskReminder(task, snoozeDate);
            }
        });
        executor.shutdown();
        Toast.makeText(context, "Reminder snoozed for 15 minutes", Toast.LENGTH_SHORT).show();
    }
}
