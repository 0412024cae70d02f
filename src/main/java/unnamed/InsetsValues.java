package unnamed;

import androidx.core.graphics.Insets;

public abstract class InsetsValues {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
