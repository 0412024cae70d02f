/*
 * Kotlin Sequence that pairs a source sequence with an ItemFilter. Each call to iterator creates a
 * new SequenceIterator bound to this object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Sequence {
    public final Sequence source;
    public final ItemFilter filter;

    public SequenceIterable(Sequence source, ItemFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
