package unnamed;

/**
 * A widget in a constraint layout's solver tree.
 */
public abstract class WidgetNode {
}
