/*
 * Adds nothing to PlatformInsetsImpl; its constructor hands both arguments straight to it.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The implementation used below API 28.
 */
public class InsetsImplLegacy extends PlatformInsetsImpl {
    public InsetsImplLegacy(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
