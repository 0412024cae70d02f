package unnamed;

/**
 * The owner whose lifecycle events are delivered.
 */
public interface LifecycleHost {
}
