package unnamed;

/**
 * A lifecycle that listeners can observe.
 */
public abstract class ObservableLifecycle {
    public abstract void addObserver(LifecycleListener observer);

    public abstract void removeObserver(LifecycleListener observer);
}
