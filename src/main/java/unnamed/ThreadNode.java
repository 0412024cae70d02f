package unnamed;

public final class ThreadNode {
    // Shared marker node, created without capturing a thread
    public static final ThreadNode SENTINEL = new ThreadNode(0);
    public volatile ThreadNode next;
    public volatile Thread thread;

    public ThreadNode() {
        // Records the constructing thread. The marker constructor leaves thread null.
        FutureCore.atomicOps.putThread(this, Thread.currentThread());
    }

    public ThreadNode(int marker) {
    }
}
