package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Implementation behind a WindowInsetsWrapper that holds no platform insets, so its insets are
 * all zero. Subclasses read them from the platform insets.
 */
public class InsetsImpl {
    /**
     * One shared instance for every caller.
     */
    public static final WindowInsetsWrapper DEFAULT = new WindowInsetsWrapper();
    public final WindowInsetsWrapper host;
    public WindowInsetsWrapper rootInsets;
    public View rootView;

    public InsetsImpl(WindowInsetsWrapper host) {
        this.host = host;
    }

    public Insets getInsets() {
        // A new all-zero Insets on each call; no platform insets are read.
        return Insets.of(0, 0, 0, 0);
    }

    public void setRootInsets(WindowInsetsWrapper rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
