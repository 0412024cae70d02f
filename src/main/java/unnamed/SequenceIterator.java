package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a SequenceIterable: the items of its source that its filter accepts, in order.
 */
public final class SequenceIterator implements Iterator {
    public final Iterator source;
    public final ItemFilter filter;
    // -1: not looked ahead yet, 0: no items left, 1: nextItem holds the next item
    public int state = -1;
    public Object nextItem;

    public SequenceIterator(SequenceIterable sequence) {
        this.source = sequence.source.iterator();
        this.filter = sequence.filter;
    }

    /**
     * Pulls from the source until the filter accepts an item. Once the source runs out, state
     * stays 0, so hasNext never touches the source again.
     */
    private void advance() {
        while (this.source.hasNext()) {
            Object item = this.source.next();
            if (this.filter.accepts(item)) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = this.nextItem;
        // Cleared so the iterator keeps no reference to an item it has handed out. State -1 makes
        // the next hasNext look ahead again.
        this.nextItem = null;
        this.state = -1;
        return item;
    }
}
