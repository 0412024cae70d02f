package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: the same default preferences DaywisePlannerApp reads.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    /**
     * Returns the context's default shared preferences, the same store DaywisePlannerApp reads.
     */
    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
