/*
 * Keeps a MaterialCheckBox's button icon tinted while its animated drawable runs. At start it
 * applies one solid colour: the one the box's current drawable state picks, or the list's default.
 * At end it restores the whole tint list, so later state changes recolour the icon. When the box
 * has no icon tint list, neither callback changes the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxAnimationCallback extends Animatable2.AnimationCallback {
    public final CheckBoxStateHelper helper;

    public CheckBoxAnimationCallback(CheckBoxStateHelper checkableState) {
        this.helper = checkableState;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList p = this.helper.checkBox.getButtonIconTintList();
        if (p != null) {
            DrawableCompat.setTintList(drawable, p);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        MaterialCheckBox materialCheckBox = this.helper.checkBox;
        ColorStateList p = materialCheckBox.getButtonIconTintList();
        if (p != null) {
            DrawableCompat.setTint(drawable, p.getColorForState(materialCheckBox.getDrawableState(), p.getDefaultColor()));
        }
    }
}
