/*
 * Builds the settings screen: nine rows each get a SettingsClickListener holding this activity and
 * the row's position, and two switches save their state in the default SharedPreferences and act
 * on it at once. The preferences field is read here for the switches' starting state and written
 * from their listeners, so the stored keys always match the last toggle.
 */
package me.norsavia.daywiseplanner.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.notifications.NotificationHelper;

import unnamed.BaseActivity;
import unnamed.SettingsClickListener;

/**
 * Settings: each row opens its SettingsClickListener action (row i gets kind i; the last, the
 * reminder time, the default); the switches set dark mode and the daily diary reminder.
 */
public class SettingsActivity extends BaseActivity {

    /** The languages the app's texts exist in. */
    public static final String[] languageNames = {"English"};

    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.action_settings);
        toolbar.setNavigationOnClickListener(v -> finish());

        // A row's position in this array is the kind passed to SettingsClickListener, so
        // reordering or inserting a row changes which action every later row starts.
        int[] rows = {R.id.row_task_duration, R.id.row_week_start, R.id.row_licences, R.id.row_help,
                R.id.row_feedback, R.id.row_privacy_policy, R.id.row_language, R.id.row_privacy,
                R.id.row_reminder_time};
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new SettingsClickListener(this, i));
        }

        // The app applies "dark_mode" again at its next start.
        MaterialSwitch darkMode = findViewById(R.id.switch_dark_mode);
        // Off when the key has never been written.
        darkMode.setChecked(preferences.getBoolean("dark_mode", false));
        darkMode.setOnCheckedChangeListener((button, checked) -> {
            // Saved before the mode is set, so the stored choice already matches when the mode
            // change recreates the activity.
            preferences.edit().putBoolean("dark_mode", checked).apply();
            // Forces light or dark instead of following the system setting.
            AppCompatDelegate.setDefaultNightMode(checked
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });

        MaterialSwitch diaryReminder = findViewById(R.id.switch_diary_reminder);
        diaryReminder.setChecked(preferences.getBoolean("diary_reminder", false));
        diaryReminder.setOnCheckedChangeListener((button, checked) -> {
            // apply() writes to disk in the background, while the in-memory value updates at once.
            preferences.edit().putBoolean("diary_reminder", checked).apply();
            NotificationHelper helper = new NotificationHelper(this);
            if (checked) {
                // Scheduled with the fixed arguments 20 and 0; turning the switch off cancels
                // through a helper built the same way.
                helper.scheduleDiaryReminder(20, 0);
            } else {
                helper.cancelDiaryReminder();
            }
        });
    }
}
