/*
 * Wraps platform window insets in an implementation chosen by SDK level: 30 and up, 29, 28, or
 * older. Edge values are read through that implementation. wrap() builds the wrapper and, for a
 * view attached to a window, also records the root insets and root view on it. insetBy shrinks
 * insets while clamping each edge at zero. Equality and hashing delegate to the implementation
 * object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;

import java.util.Objects;

public final class WindowInsetsWrapper {
    /**
     * Default instance, chosen once at class load by SDK level. The field is static and not final.
     */
    public static WindowInsetsWrapper DEFAULT;
    public final InsetsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            DEFAULT = InsetsImplApi30.DEFAULT_API30;
        } else {
            DEFAULT = InsetsImpl.DEFAULT;
        }
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsImplApi30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new InsetsImplApi29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new InsetsImplApi28(this, windowInsets);
        } else {
            this.impl = new InsetsImplLegacy(this, windowInsets);
        }
    }

    /**
     * Subtracts the four amounts from left, top, right and bottom, and no edge goes below zero.
     * For example, left 10 minus 25 gives 0.
     */
    public static Insets insetBy(Insets insets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        // The original object is returned when no edge changed.
        if (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) {
            return insets;
        }
        return Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsWrapper wrap(View view, WindowInsets windowInsets) {
        // requireNonNull throws when windowInsets is null. A null view is allowed and only skips
        // the root setup.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(windowInsets));
        if (view != null) {
            // Root insets and root view are recorded only for an attached view; a detached view
            // gets a wrapper without them.
            if (ViewCompat.isAttachedToWindow(view)) {
                WindowInsetsWrapper rootInsets = RootInsets.get(view);
                InsetsImpl insetsImpl = wrapper.impl;
                insetsImpl.setRootInsets(rootInsets);
                insetsImpl.setRootView(view.getRootView());
            }
        }
        return wrapper;
    }

    public final WindowInsets toWindowInsets() {
        InsetsImpl insetsImpl = this.impl;
        // A platform WindowInsets is returned only when the implementation is a
        // PlatformInsetsImpl; otherwise the result is null.
        if (insetsImpl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) insetsImpl).platformInsets;
        }
        return null;
    }

    public final int getBottomInset() {
        // Each edge getter asks the implementation for its full Insets and reads one side.
        return this.impl.getInsets().bottom;
    }

    public final int getLeftInset() {
        return this.impl.getInsets().left;
    }

    public final int getRightInset() {
        return this.impl.getInsets().right;
    }

    public final int getTopInset() {
        return this.impl.getInsets().top;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        return ObjectsCompat.equals(this.impl, ((WindowInsetsWrapper) obj).impl);
    }

    public final int hashCode() {
        InsetsImpl insetsImpl = this.impl;
        // A null implementation hashes to 0.
        if (insetsImpl == null) {
            return 0;
        }
        return insetsImpl.hashCode();
    }

    /**
     * Uses the base InsetsImpl instead of a version-specific one, with no platform WindowInsets
     * passed in.
     */
    public WindowInsetsWrapper() {
        this.impl = new InsetsImpl(this);
    }
}
