package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an array map by index. Kind 0, the only one used, walks the keys; remove drops the
 * entry last returned.
 */
public final class ArrayMapIterator implements Iterator {
    public final BaseArrayMap map;
    public final int kind;
    public int index;
    public boolean canRemove;

    public ArrayMapIterator(BaseArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        // Reads count on every call, so removals through this iterator shorten the walk.
        return this.index < this.map.count;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object key = this.map.keyAt(this.index);
        this.index++;
        // Allows exactly one remove per next; a second remove without a next throws.
        this.canRemove = true;
        return key;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Steps back first so the next call returns the entry that slid into the removed slot.
        this.index--;
        this.map.removeAt(this.index);
        this.canRemove = false;
    }
}
