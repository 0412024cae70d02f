package unnamed;

/**
 * The key of CompositeContract elements.
 */
public enum CompositeContractKey {
    /**
     * A single constant, so every element shares one key.
     */
    INSTANCE
}
