/*
 * An image view that serves as an action menu child. It is clickable and focusable, shows its
 * content description as a tooltip and passes touches to an OverflowTouchForwarder. A click the
 * superclass does not consume plays the click sound and asks the owning OverflowMenuController to
 * show its menu. Each time the frame is set, the background hotspot is centred on the padded
 * content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ClickableButtonView extends AppCompatImageView implements ActionMenuView.ActionMenuChildView {
    public final OverflowMenuController owner;

    public ClickableButtonView(OverflowMenuController owner, Context context) {
        super(context, null, 2130968609);
        this.owner = owner;
        setClickable(true);
        setFocusable(true);
        // 0 is View.VISIBLE.
        setVisibility(0);
        setEnabled(true);
        TooltipCompat.setTooltipText(this, getContentDescription());
        setOnTouchListener(new OverflowTouchForwarder(this, this));
    }

    @Override
    public final boolean needsDividerAfter() {
        return false;
    }

    @Override
    public final boolean needsDividerBefore() {
        return false;
    }

    @Override
    public final boolean performClick() {
        // If a click listener handled the click, the menu is not opened.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        this.owner.showMenu();
        return true;
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean frame = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (drawable != null && background != null) {
            // Keep the background hotspot centered on the padded content
            int width = getWidth();
            int height = getHeight();
            // For a 48x40 view with left padding 8 and no other padding: max is 24, centerX is
            // (48+8)/2 = 28 and centerY is 20. That gives hotspot bounds 4,-4 to 52,44, a square
            // as wide as the larger side.
            int max = Math.max(width, height) / 2;
            int offsetX = getPaddingLeft() - getPaddingRight();
            int offsetY = getPaddingTop() - getPaddingBottom();
            int centerX = (width + offsetX) / 2;
            int centerY = (height + offsetY) / 2;
            DrawableCompat.setHotspotBounds(background, centerX - max, centerY - max, centerX + max, centerY + max);
        }
        return frame;
    }
}
