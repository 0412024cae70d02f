/*
 * Drawable ConstantState that wraps another state and produces VectorDrawableWrapper instances.
 * Each newDrawable variant asks the wrapped state for a fresh drawable and installs it as the
 * wrapper's delegate. canApplyTheme and getChangingConfigurations simply report the wrapped
 * state's values.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorDrawableStateWrapper(Drawable.ConstantState internalState) {
        this.wrapped = internalState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        VectorDrawableWrapper wrapperDrawable = new VectorDrawableWrapper();
        // The wrapped state must produce VectorDrawable instances; any other drawable type makes
        // this cast throw ClassCastException.
        wrapperDrawable.delegate = (VectorDrawable) this.wrapped.newDrawable();
        return wrapperDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res) {
        VectorDrawableWrapper wrapperDrawable = new VectorDrawableWrapper();
        // Passing res through lets the wrapped state build its drawable against those resources.
        wrapperDrawable.delegate = (VectorDrawable) this.wrapped.newDrawable(res);
        return wrapperDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableWrapper wrapperDrawable = new VectorDrawableWrapper();
        // The theme is passed through so the inner drawable resolves its theme attributes, while
        // the wrapper itself holds no theme.
        wrapperDrawable.delegate = (VectorDrawable) this.wrapped.newDrawable(res, theme);
        return wrapperDrawable;
    }
}
