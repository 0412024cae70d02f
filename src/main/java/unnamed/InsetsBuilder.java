package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds window insets with new system window insets.
 */
public abstract class InsetsBuilder {
    public abstract void setInsets(Insets insets);

    public abstract WindowInsetsCompat build();
}
