package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A back-press callback: the cancellables of its registrations, and the hook run when its enabled
 * state changes.
 */
public abstract class BackPressedCallback {
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    /**
     * Null until set; run when the callback's enabled state changes.
     */
    public MethodReference enabledChangedCallback;
}
