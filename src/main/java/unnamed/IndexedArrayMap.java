package unnamed;

import java.util.Collection;

/**
 * An array map with the whole-map operations its key set writes through to.
 */
public abstract class IndexedArrayMap extends BaseArrayMap {
    public abstract void clear();

    public abstract boolean containsKey(Object key);

    /**
     * The key set's containsAll and removeAll go through these two methods.
     */
    public abstract boolean containsAllKeys(Collection keys);

    public abstract boolean isEmpty();

    public abstract boolean removeAllKeys(Collection keys);
}
