package unnamed;

/**
 * A set of options: an optional style and whether it can be dismissed.
 */
public final class OptionSet {
    /**
     * May be null when the set has no style.
     */
    public final OptionStyle style;
    public final boolean dismissible;

    public OptionSet(OptionStyle style, boolean dismissible) {
        this.style = style;
        this.dismissible = dismissible;
    }
}
