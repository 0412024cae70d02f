/*
 * Holds a platform WindowInsets for a WindowInsetsWrapper and answers getInsets from its
 * system-window insets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Implementation backed by a platform WindowInsets object.
 */
public class PlatformInsetsImpl extends InsetsImpl {
    public final WindowInsets platformInsets;

    public PlatformInsetsImpl(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public Insets getInsets() {
        WindowInsets insets = this.platformInsets;
        // Copies the four system-window edges, in left, top, right, bottom order, into an
        // immutable androidx Insets.
        return Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
