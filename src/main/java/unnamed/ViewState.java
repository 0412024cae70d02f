package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view state kept for views.
 */
public abstract class ViewState {
    public static WeakHashMap registry;
}
