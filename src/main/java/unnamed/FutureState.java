package unnamed;

/**
 * Shared state of the futures whose waiters are ThreadWaiters.
 */
public abstract class FutureState {
    /**
     * Static, so all futures of these subclasses share one helper.
     */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
}
