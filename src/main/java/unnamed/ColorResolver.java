package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ColorResolver {
    /**
     * The color of the given color resource, resolved against the context's theme.
     */
    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
