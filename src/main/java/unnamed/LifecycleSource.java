package unnamed;

/**
 * The source of a lifecycle event.
 */
public interface LifecycleSource {
}
