/*
 * Applies a font loaded in the background to a TextCollapseHelper reached through the
 * ContentInfoBuilder's target; if loading fails it applies mTypeface instead. Once mCanceled is
 * true, both callbacks return without doing anything. Layout is recalculated only when
 * applyTypeface returns true.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public boolean mCanceled;
    public final ContentInfoBuilder mFontCallback;
    public final Typeface mTypeface;

    public TypefaceCallback(ContentInfoBuilder fontCallback, Typeface typeface) {
        this.mFontCallback = fontCallback;
        this.mTypeface = typeface;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (this.mCanceled) {
            return;
        }
        // The cast expects the builder's target to be a TextCollapseHelper; any other type throws
        // ClassCastException.
        TextCollapseHelper target = (TextCollapseHelper) this.mFontCallback.target;
        if (target.applyTypeface(typeface)) {
            target.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.mCanceled) {
            return;
        }
        // Fall back to the typeface given at construction
        TextCollapseHelper target = (TextCollapseHelper) this.mFontCallback.target;
        if (target.applyTypeface(this.mTypeface)) {
            target.recalculate(false);
        }
    }
}
