package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The scope a flow operator runs its work in: the caller's context and frame.
 */
public final class FlowScope {
    public final CoroutineContext context;
    public final ResumableFrame frame;

    public FlowScope(CoroutineContext context, ResumableFrame frame) {
        this.context = context;
        this.frame = frame;
    }
}
