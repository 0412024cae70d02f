package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds on the given insets through WindowInsetsCompat.Builder.
 */
public class InsetsBuilderBase extends InsetsBuilder {
    public final WindowInsetsCompat.Builder builder;

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    @Override
    public void setInsets(Insets insets) {
        this.builder.setSystemWindowInsets(insets);
    }

    @Override
    public WindowInsetsCompat build() {
        return this.builder.build();
    }
}
