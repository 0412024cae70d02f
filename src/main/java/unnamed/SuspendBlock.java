package unnamed;

/**
 * A block of suspending code, run with a receiver and the continuation it resumes.
 */
public interface SuspendBlock {
    /**
     * Runs the block for the receiver. The continuation is what resumes after it.
     */
    Object execute(Object receiver, BaseContinuation continuation);
}
