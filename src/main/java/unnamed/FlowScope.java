package unnamed;

/**
 * The scope a flow operator runs its work in: the caller's context and frame.
 */
public final class FlowScope {
    public final ExecutionContext context;
    public final ResumableFrame frame;

    public FlowScope(ExecutionContext context, ResumableFrame frame) {
        this.context = context;
        this.frame = frame;
    }
}
