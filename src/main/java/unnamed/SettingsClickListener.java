/*
 * Serves several rows of the settings screen with one click listener class, where the code given
 * at construction picks the action. Most codes open a dialog built with DialogBuilder:
 * single-choice pickers preselect the index saved in the activity's preferences and hand the
 * choice to SettingsDialogListener with its own code, or to LanguageSelectListener. The other
 * codes show a message dialog, a toast, or start the privacy policy activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.PrivacyPolicyActivity;
import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Action code: 0 task duration, 1 week start, 2 licence, 3 help, 4 feedback toast, 5 privacy
     * policy screen, 6 language, 7 privacy consent; any other value opens the reminder time
     * picker.
     */
    public final int which;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.which = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        String[] stringArray;
        int i;
        SettingsActivity settingsActivity;
        // Every case returns, so no branch falls through into the next.
        switch (this.which) {
            case 0: {
                settingsActivity = this.activity;
                stringArray = new String[]{"15 minutes", "30 minutes", "1 hour", "2 hours"};
                // The stored value is a position in the array above; with nothing saved the
                // default 1 preselects "30 minutes".
                i = settingsActivity.preferences.getInt("task_duration_index", 1);
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.task_duration);
                // Code 3 tells the shared SettingsDialogListener which picker produced the choice.
                builder.setSingleChoiceItems(stringArray, i, new SettingsDialogListener(settingsActivity, 3));
                builder.create();
                builder.show();
                return;
            }
            case 1: {
                settingsActivity = this.activity;
                stringArray = new String[]{"Sunday", "Monday", "Saturday"};
                // With nothing saved the default 1 preselects "Monday" out of the three entries.
                i = settingsActivity.preferences.getInt("week_start_index", 1);
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.starting_day_of_week);
                builder.setSingleChoiceItems(stringArray, i, new SettingsDialogListener(settingsActivity, 1));
                builder.create();
                builder.show();
                return;
            }
            case 2: {
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                settingsActivity.getClass();
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.settings_opensource_licence_title);
                DialogParams params = builder.params;
                // The message and the button are set straight on the builder's params rather than
                // through builder methods.
                params.message = params.context.getText(R.string.settings_opensource_licence_text);
                // Code 0 marks the licence dialog's OK button for the shared listener.
                SettingsDialogListener listener = new SettingsDialogListener(settingsActivity, 0);
                params.positiveButtonText = params.context.getText(R.string.action_ok);
                params.positiveButtonListener = listener;
                builder.create();
                builder.show();
                return;
            }
            case 3: {
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                settingsActivity.getClass();
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.settings_help);
                DialogParams params = builder.params;
                params.message = params.context.getText(R.string.settings_help_text);
                params.positiveButtonText = params.context.getText(R.string.settings_help_ok);
                // The help dialog's button has no listener attached.
                params.positiveButtonListener = null;
                builder.show();
                return;
            }
            case 4:
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                settingsActivity.getClass();
                // Feedback only shows a short toast with a fixed message.
                Toast.makeText(settingsActivity, R.string.feedback_note, Toast.LENGTH_SHORT).show();
                return;
            case 5:
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                settingsActivity.getClass();
                // Opens the privacy policy screen with an explicit intent on top of the settings
                // activity.
                settingsActivity.startActivity(new Intent(settingsActivity, PrivacyPolicyActivity.class));
                return;
            case 6: {
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                // The default 0 preselects the first entry of languageNames when nothing is saved.
                i = settingsActivity.preferences.getInt("language_index", 0);
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.language);
                // LanguageSelectListener is also given the currently stored index, beside the
                // position chosen in the dialog.
                builder.setSingleChoiceItems(stringArray, i, new LanguageSelectListener(settingsActivity, i));
                builder.create();
                builder.show();
                return;
            }
            case 7: {
                settingsActivity = this.activity;
                stringArray = SettingsActivity.languageNames;
                settingsActivity.getClass();
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.settings_privacy);
                DialogParams params = builder.params;
                params.message = params.context.getText(R.string.privacy_policy_content);
                // Code 2 marks the privacy dialog's allow button for the shared listener.
                SettingsDialogListener listener = new SettingsDialogListener(settingsActivity, 2);
                params.positiveButtonText = params.context.getText(R.string.action_allow);
                params.positiveButtonListener = listener;
                builder.create();
                builder.show();
                return;
            }
            default: {
                settingsActivity = this.activity;
                stringArray = new String[]{"15 minutes before", "30 minutes before", "1 hour before", "1 day before"};
                // With nothing saved the default 1 preselects "30 minutes before".
                i = settingsActivity.preferences.getInt("reminder_time_index", 1);
                DialogBuilder builder = new DialogBuilder(settingsActivity);
                builder.setTitle(R.string.default_reminder_time);
                // Code 4 tells the shared listener the choice is a reminder time.
                builder.setSingleChoiceItems(stringArray, i, new SettingsDialogListener(settingsActivity, 4));
                // The cancel button gets literal text and no listener of its own.
                builder.params.negativeButtonText = "Cancel";
                builder.show();
                return;
            }
        }
    }
}
