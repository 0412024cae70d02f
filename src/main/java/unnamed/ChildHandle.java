package unnamed;

/**
 * A child's link to its parent; childCancelled reports whether the parent takes on the child's
 * cancellation.
 */
public interface ChildHandle {
    /**
     * cause is the reason the child was cancelled.
     */
    boolean childCancelled(Throwable cause);
}
