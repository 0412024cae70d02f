package unnamed;

import java.util.Iterator;

/**
 * Lazily pairs the source sequence with a filter; nothing is read until iteration starts.
 */
public final class SequenceIterable implements ItemSequence {
    public final SourceSequence source;
    public final ItemFilter filter;

    public SequenceIterable(SourceSequence source, ItemFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a fresh iterator, so the sequence can be walked more than once.
        return new SequenceIterator(this);
    }
}
