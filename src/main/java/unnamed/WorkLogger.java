package unnamed;

import androidx.work.Logger;

public abstract class WorkLogger {
    /**
     * The log tag the work library uses for the given name.
     */
    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }
}
