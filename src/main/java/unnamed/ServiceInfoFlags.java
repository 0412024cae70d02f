package unnamed;

import android.content.pm.PackageManager;

public abstract class ServiceInfoFlags {
    /**
     * Flags for looking up the locales metadata service, which is declared disabled, so disabled
     * components must match.
     */
    public static int baseFlags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
