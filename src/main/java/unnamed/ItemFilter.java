package unnamed;

/**
 * Says which items a SequenceIterable lets through.
 */
public interface ItemFilter {
    /**
     * True lets the item through the sequence; false skips it.
     */
    boolean accepts(Object item);
}
