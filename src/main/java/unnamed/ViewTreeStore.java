package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view data kept for the view tree.
 */
public abstract class ViewTreeStore {
    public static WeakHashMap tagMap;
}
