package unnamed;

/**
 * Told of each lifecycle event.
 */
public interface LifecycleListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
