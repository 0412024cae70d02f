package unnamed;

import java.util.Iterator;

/**
 * Iterates a DelegateSet; remove drops the last returned entry from the set.
 */
public final class SetIterator implements Iterator {
    public final Iterator iterator;

    public SetIterator(DelegateSet set) {
        this.iterator = set.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
