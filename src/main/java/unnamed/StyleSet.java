package unnamed;

/**
 * The styles a RangeAction applies to.
 */
public interface StyleSet {
}
