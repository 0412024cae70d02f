package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets builder used from API 29.
 */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
