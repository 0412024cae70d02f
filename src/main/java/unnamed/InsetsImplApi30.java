package unnamed;

import android.view.WindowInsets;

/**
 * The implementation used from API 30. DEFAULT_API30 wraps the platform's consumed insets.
 */
public final class InsetsImplApi30 extends InsetsImplApi29 {
    /**
     * One shared instance wrapping the platform's CONSUMED insets, which have nothing left to
     * dispatch.
     */
    public static final WindowInsetsWrapper DEFAULT_API30 = new WindowInsetsWrapper(WindowInsets.CONSUMED);

    /**
     * Keeps all of InsetsImplApi29's behaviour; only the consumed default is added.
     */
    public InsetsImplApi30(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
