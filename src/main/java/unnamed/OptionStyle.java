package unnamed;

/**
 * The style an option set uses.
 */
public enum OptionStyle {
    /**
     * The only style there is, so every set with a style uses it.
     */
    DEFAULT
}
