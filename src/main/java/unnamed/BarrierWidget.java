package unnamed;

/**
 * The solver widget of a barrier.
 */
public abstract class BarrierWidget extends WidgetNode {
    public int barrierType;
    public boolean allowsGoneWidget;
    public int margin;
}
