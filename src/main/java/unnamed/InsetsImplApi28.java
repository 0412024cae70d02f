/*
 * Passes the host and the platform insets to InsetsImplLegacy and adds no behaviour of its own.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The implementation used on API 28.
 */
public class InsetsImplApi28 extends InsetsImplLegacy {
    public InsetsImplApi28(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
