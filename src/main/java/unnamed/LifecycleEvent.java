package unnamed;

/**
 * Lifecycle events an observer is told about.
 */
public enum LifecycleEvent {
    ON_START,
    ON_STOP,
    ON_DESTROY
}
