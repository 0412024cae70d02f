package unnamed;

/**
 * A view that takes content; it returns what it did not use, or null when it took it all.
 */
public interface ContentReceiver {
    /**
     * payload is the offered content; a partial use returns only the remainder.
     */
    ContentInfo receiveContent(ContentInfo payload);
}
