package unnamed;

/**
 * The object written in place of a SerializableWrapper.
 */
public enum SerialReplacement {
    /**
     * The only constant, so every replaced wrapper is written as this one value.
     */
    INSTANCE
}
