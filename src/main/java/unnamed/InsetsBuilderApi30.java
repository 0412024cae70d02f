package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets builder used from API 30.
 */
public final class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
