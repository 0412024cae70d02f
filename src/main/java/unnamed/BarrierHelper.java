/*
 * View-side helper for a constraint barrier: it keeps the requested barrier type and forwards
 * margin and gone-widget settings to its BarrierWidget.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class BarrierHelper extends LayoutHelperView {
    public BarrierWidget barrier;
    public int type;
    public int resolvedType;

    // Types 5 and 6 are start/end and map to left/right depending on layout direction.
    @Override
    public final void resolve(ConstraintWidget container, boolean isRtl) {
        // For example, type 5 resolves to 1 in RTL and to 0 in LTR, while type 6 resolves the
        // other way. Any other type passes through unchanged.
        int i = this.type;
        this.resolvedType = i;
        if (isRtl) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        if (container instanceof BarrierWidget) {
            ((BarrierWidget) container).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.barrier.allowsGoneWidget = allowsGoneWidget;
    }

    public boolean getAllowsGoneWidget() {
        return this.barrier.allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds dp to pixels: margin 8 at density 2.0 gives 16.5, truncated to 16; adding 0.5
        // before the int cast rounds to the nearest pixel.
        this.barrier.margin = (int) ((margin * density) + 0.5f);
    }

    public void setMargin(int margin) {
        this.barrier.margin = margin;
    }

    public int getMargin() {
        return this.barrier.margin;
    }

    public void setType(int type) {
        // Only the raw type is stored; resolvedType and the widget's barrierType change only when
        // resolve runs.
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
