package unnamed;

/**
 * A continuation of a suspending call; completion is resumed when it finishes.
 */
public abstract class BaseContinuation {
    /**
     * The caller's continuation, resumed with the result once this one finishes.
     */
    public final BaseContinuation completion;

    public BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
