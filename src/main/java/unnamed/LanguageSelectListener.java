package unnamed;

import android.content.DialogInterface;

import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

/**
 * The language dialog's listener: a language other than the one checked when the dialog opened is
 * stored under "language_index" and the settings screen is rebuilt.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int currentIndex;

    public LanguageSelectListener(SettingsActivity activity, int currentIndex) {
        this.activity = activity;
        this.currentIndex = currentIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed first, so the dialog is not left showing over the activity being rebuilt.
        dialog.dismiss();
        // Picking the language that was already checked writes nothing and skips the rebuild.
        if (which != this.currentIndex) {
            // apply() writes asynchronously, but the in-memory value is already updated when
            // recreate reads it.
            this.activity.preferences.edit().putInt("language_index", which).apply();
            this.activity.recreate();
        }
    }
}
