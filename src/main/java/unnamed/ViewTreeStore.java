package unnamed;

/**
 * Hands content to the views that take it.
 */
public abstract class ViewTreeStore {
    /** Hands the content to the owner; null when it was all taken. */
    public static ContentInfo commit(ContentReceiver owner, ContentInfo payload) {
        // Whatever the owner leaves untaken comes back for the caller to handle.
        return owner.receiveContent(payload);
    }
}
