package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view data kept for the view tree.
 */
public abstract class ViewTreeStore {
    public static WeakHashMap tagMap;

    /** Hands the content to the owner; null when it was all taken. */
    public static ContentInfo commit(DialogOwner owner, ContentInfo payload) {
        return owner.receiveContent(payload);
    }
}
