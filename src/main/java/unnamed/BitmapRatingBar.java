/*
 * A rating bar that runs the AppCompat theme check and has a ProgressBarHelper load its
 * attributes. It then widens its measured width to one tile bitmap per star whenever the helper
 * holds a tile. The helper is built in the constructor, before any measure pass reads it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.ThemeUtils;

public final class BitmapRatingBar extends RatingBar {
    public final ProgressBarHelper helper;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969569);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        ProgressBarHelper progressHelper = new ProgressBarHelper(this);
        this.helper = progressHelper;
        progressHelper.loadFromAttributes(attributeSet, 2130969569);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.helper.tileBitmap;
        if (bitmap != null) {
            // With 5 stars and a 24-pixel tile the wanted width is 120, which resolveSizeAndState
            // fits to the width spec; the height stays as the superclass measured it.
            setMeasuredDimension(View.resolveSizeAndState(getNumStars() * bitmap.getWidth(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
