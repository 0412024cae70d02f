/*
 * Passes both arguments straight to the API 28 implementation and adds nothing new.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The implementation used on API 29.
 */
public class InsetsImplApi29 extends InsetsImplApi28 {
    public InsetsImplApi29(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
