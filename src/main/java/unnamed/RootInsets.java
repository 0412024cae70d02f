package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsets {
    /**
     * The insets dispatched to the view's root, or null when the view has none.
     */
    public static WindowInsetsWrapper get(View view) {
        // Null while the view is not attached to a window.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}
