package unnamed;

import java.util.HashSet;

/**
 * The set of active delegates, each held through a WeakReference.
 */
public final class DelegateSet extends HashSet {
    public DelegateSet(int initialCapacity) {
        super(initialCapacity);
    }
}
