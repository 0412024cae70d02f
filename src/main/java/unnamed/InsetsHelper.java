package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    /**
     * Dispatches the insets to the view and returns what the view hands back.
     */
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
