package unnamed;

/**
 * The sequence a SequenceIterable reads from.
 */
public interface SourceSequence extends ItemSequence {
}
