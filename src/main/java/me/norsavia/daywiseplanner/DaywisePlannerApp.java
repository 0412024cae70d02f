package me.norsavia.daywiseplanner;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import me.norsavia.daywiseplanner.database.AppDatabase;

import unnamed.Ao;
import unnamed.P;
import unnamed.b2;

public class DaywisePlannerApp extends Application {

    /**
     * This constant and CHANNEL_TASKS hold the same id, so both names refer to one channel; the
     * same goes for the two diary constants.
     */
    public static final String CHANNEL_TASK_REMINDERS = "channel_tasks";
    public static final String CHANNEL_DIARY_REMINDERS = "channel_diary";
    public static final String CHANNEL_TASKS    = "channel_tasks";
    public static final String CHANNEL_DIARY    = "channel_diary";
    public static final String CHANNEL_DAILY    = "channel_daily";

    private static DaywisePlannerApp instance;
    private AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance() returns this object to code run later in the
        // process; before onCreate it returns null.
        instance = this;
        SharedPreferences prefs = Ao
            .s(this);
        // A missing "dark_mode" key defaults to light.
        boolean isDark = prefs.getBoolean("dark_mode", false);
        // 2 = night mode on, 1 = night mode off
        b2.k(isDark ? 2 : 1);
        database = AppDatabase.getInstance(this);
        createNotificationChannels();
    }

    private void createNotificationChannels() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip this
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);

            // Task reminders
            P.m();
            NotificationChannel tasks = P.e(
                getString(R.string.channel_tasks));
            tasks.setDescription(getString(R.string.channel_tasks_desc));
            P.o(tasks);
            // Calling this on every launch is allowed; an existing channel with the same id is not
            // duplicated, and only its name and description are updated.
            nm.createNotificationChannel(tasks);

            // Diary reminders
            P.m();
            NotificationChannel diary = P.A(
                getString(R.string.channel_diary));
            diary.setDescription(getString(R.string.channel_diary_desc));
            nm.createNotificationChannel(diary);

            // Daily notifications
            P.m();
            NotificationChannel daily = P.D(
                getString(R.string.channel_daily));
            daily.setDescription(getString(R.string.channel_daily_desc));
            nm.createNotificationChannel(daily);
        }
    }

    public static DaywisePlannerApp getInstance() { return instance; }
    public AppDatabase getDatabase() { return database; }
}
