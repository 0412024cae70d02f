package unnamed;

public abstract class Coroutines {
    /**
     * Would run the block in the caller's frame without dispatching. The block's body (the
     * combine loop of the coroutines library) is not implemented here, so this throws.
     */
    public static Object startUndispatched(FlowScope scope, Object receiver, Object block) {
        // Every call throws, whatever scope, receiver or block is passed.
        throw new UnsupportedOperationException("the combine body is not implemented");
    }
}
