package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Keeps the bitmap tile of a progress bar's progress drawable.
 */
public final class ProgressBarHelper {
    public final ProgressBar view;
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar view) {
        this.view = view;
    }

    /**
     * Reads the progress drawable from the attributes; when it is a bitmap, that bitmap becomes
     * the tile.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The array holds the single attribute, so it is read back at index 0.
        TypedArray a = this.view.getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.progressDrawable}, defStyleAttr, 0);
        Drawable drawable = a.getDrawable(0);
        // Recycled as soon as the drawable is read; the TypedArray must not be used after this.
        a.recycle();
        // Any other drawable type leaves tileBitmap as it was, null if never set.
        if (drawable instanceof BitmapDrawable) {
            this.tileBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }
}
