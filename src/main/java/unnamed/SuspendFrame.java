package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspend frame and the context it runs in.
 */
public abstract class SuspendFrame {
    /**
     * Not set here, so it stays null until something assigns it.
     */
    public CoroutineContext context;
}
