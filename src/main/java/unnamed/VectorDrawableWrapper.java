/*
 * Forwards drawing, alpha, color filter and opacity to the wrapped VectorDrawable and keeps no
 * state of its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable that draws through the VectorDrawable it wraps.
 */
public final class VectorDrawableWrapper extends Drawable {
    /**
     * Must be set before any of these methods runs, since each one dereferences it without a
     * check.
     */
    public VectorDrawable delegate;

    @Override
    public final void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.delegate.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.delegate.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return this.delegate.getOpacity();
    }
}
