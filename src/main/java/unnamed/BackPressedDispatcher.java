package unnamed;

import java.util.ArrayDeque;

/**
 * Dispatches back presses to its callbacks, the most recently added last.
 */
public abstract class BackPressedDispatcher {
    /**
     * Ordered oldest to newest; the most recently added callback sits at the end.
     */
    public final ArrayDeque callbacks = new ArrayDeque();

    public abstract void updateEnabledCallbacks();
}
