package unnamed;

import android.content.DialogInterface;

import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

/**
 * The settings dialogs' listener: 1, 3 and 4 store the chosen index under the key their dialog
 * read (week start, task duration, reminder time) and close it; 0 and 2 (the OK of the licence
 * dialog, the Allow of the privacy dialog) close it.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 to 3 takes the reminder-time branch. The tapped item's index is
        // stored as it is, with no range check.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background. A read right after the dialog closes sees the new index.
                this.activity.preferences.edit().putInt("week_start_index", which).apply();
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                this.activity.preferences.edit().putInt("task_duration_index", which).apply();
                dialog.dismiss();
                return;
            default:
                this.activity.preferences.edit().putInt("reminder_time_index", which).apply();
                dialog.dismiss();
                return;
        }
    }
}
