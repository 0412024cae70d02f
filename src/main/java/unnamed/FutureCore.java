package unnamed;

/**
 * Shared state of the futures whose waiters are ThreadNodes.
 */
public abstract class FutureCore {
    /**
     * Static, so all futures of these subclasses share one helper.
     */
    public static final AtomicHelper atomicOps = new AtomicHelper();
}
