package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

/**
 * The solver widget of a barrier.
 */
public abstract class BarrierWidget extends ConstraintWidget {
    public int barrierType;
    /**
     * Lets widgets marked GONE still count toward where the barrier sits.
     */
    public boolean allowsGoneWidget;
    public int margin;
}
