package unnamed;

import android.content.Context;

public abstract class StorageHelper
{

    /**
     * Checks whether the given context uses device protected storage
     *
     * @return true if using device protected storage
     */
    public static boolean isDeviceProtected(Context context)
    {
        // Tells whether this context reads and writes device protected storage rather than the
        // default storage.
        return context.isDeviceProtectedStorage();
    }
}
