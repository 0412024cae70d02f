package unnamed;

/**
 * Abstract base of PathOperation; it declares no members.
 */
public abstract class ShapeOperation {
}
