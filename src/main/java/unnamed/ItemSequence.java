package unnamed;

import java.util.Iterator;

/**
 * A sequence of items, read through a fresh iterator each time.
 */
public interface ItemSequence {
    Iterator iterator();
}
