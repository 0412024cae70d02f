package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

/**
 * A helper view of a constraint layout; resolve fits it to the layout direction.
 */
public abstract class LayoutHelperView extends View {
    public LayoutHelperView(Context context) {
        super(context);
    }

    /**
     * Given the containing widget and whether the layout runs right to left.
     */
    public abstract void resolve(ConstraintWidget container, boolean isRtl);
}
