package unnamed;

/**
 * An object whose annotated methods receive lifecycle events.
 */
public interface ObserverTarget {
}
