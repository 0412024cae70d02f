package unnamed;

/**
 * A suspend frame and the context it runs in.
 */
public abstract class SuspendFrame {
    public ExecutionContext context;
}
