package unnamed;

import android.graphics.Typeface;

/**
 * Lays out collapsing text; applyTypeface says whether it took the typeface.
 */
public abstract class TextCollapseHelper {
    public abstract boolean applyTypeface(Typeface typeface);

    /**
     * Passing true asks for the layout to be redone.
     */
    public abstract void recalculate(boolean forceRecalculate);
}
