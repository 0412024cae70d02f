package unnamed;

import android.view.View;

public abstract class ViewFlagsReader {
    /**
     * The system UI visibility flags of the view's window.
     */
    public static int getFlags(View view) {
        return view.getWindowSystemUiVisibility();
    }
}
