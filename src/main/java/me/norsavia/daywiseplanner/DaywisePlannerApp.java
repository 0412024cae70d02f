/*
 * Sets up process-wide state when the app starts: stores itself as a static instance, applies the
 * saved theme, opens the shared Room database and registers notification channels. Other code
 * reaches the database through getInstance().getDatabase(), which returns null until onCreate has
 * run.
 */
package me.norsavia.daywiseplanner;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import me.norsavia.daywiseplanner.database.AppDatabase;


public class DaywisePlannerApp extends Application {

    /**
     * These two hold the same ids as CHANNEL_TASKS and CHANNEL_DIARY, so either name refers to the
     * same channel created below.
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
        // Set before anything else in onCreate so that code run later during startup can already
        // call getInstance.
        instance = this;
        SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(this);
        // A missing preference defaults to false, so a fresh install starts in light mode; setting
        // the mode here, before any activity exists, applies it to the first screen.
        boolean isDark = prefs.getBoolean("dark_mode", false);
        AppCompatDelegate.setDefaultNightMode(
            isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        database = AppDatabase.getInstance(this);
        createNotificationChannels();
    }

    private void createNotificationChannels() {
        // Channels exist only from API 26; below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);

            // Task reminders
            NotificationChannel tasks = new NotificationChannel(CHANNEL_TASKS,
                getString(R.string.channel_tasks), NotificationManager.IMPORTANCE_HIGH);
            tasks.setDescription(getString(R.string.channel_tasks_desc));
            tasks.enableVibration(true);
            // Once a channel exists, its importance and vibration belong to the user, and later
            // calls with the same id do not reset them.
            nm.createNotificationChannel(tasks);

            // Diary reminders
            NotificationChannel diary = new NotificationChannel(CHANNEL_DIARY,
                getString(R.string.channel_diary), NotificationManager.IMPORTANCE_DEFAULT);
            diary.setDescription(getString(R.string.channel_diary_desc));
            nm.createNotificationChannel(diary);

            // Daily notifications
            NotificationChannel daily = new NotificationChannel(CHANNEL_DAILY,
                getString(R.string.channel_daily), NotificationManager.IMPORTANCE_DEFAULT);
            daily.setDescription(getString(R.string.channel_daily_desc));
            nm.createNotificationChannel(daily);
        }
    }

    public static DaywisePlannerApp getInstance() { return instance; }
    public AppDatabase getDatabase() { return database; }
}
