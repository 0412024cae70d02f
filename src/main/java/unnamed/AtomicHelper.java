package unnamed;

/**
 * Writes the thread of a waiter node.
 */
public final class AtomicHelper {
    /**
     * Stores the thread a node or waiter stands for; both overloads write the field directly.
     */
    public final void putThread(ThreadNode node, Thread thread) {
        node.thread = thread;
    }

    public final void putThread(ThreadWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
