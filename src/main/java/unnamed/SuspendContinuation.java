/*
 * Continuation that re-enters its SuspendBlock when resumed. invokeSuspend stores the incoming
 * result, sets the sign bit of label and calls execute with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendBlock body;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendBlock block, BaseContinuation completion) {
        super(completion);
        this.body = block;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, this);
    }
}
