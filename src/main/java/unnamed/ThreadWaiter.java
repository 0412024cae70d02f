/*
 * Node in a linked list of waiting threads. next and thread are volatile so that changes made by
 * one thread are seen by others. The no-argument constructor records the current thread through
 * FutureState's atomic helper. SENTINEL is built with the marker constructor and holds no thread.
 */
package unnamed;

public final class ThreadWaiter {
    public static final ThreadWaiter SENTINEL;
    public volatile ThreadWaiter next;
    public volatile Thread thread;

    static {
        ThreadWaiter sentinel = new ThreadWaiter(0);
        SENTINEL = sentinel;
    }


    public ThreadWaiter() {
        FutureState.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a waiter without registering the current thread
    public ThreadWaiter(int marker) {}

}
