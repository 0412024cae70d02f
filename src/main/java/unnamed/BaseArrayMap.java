package unnamed;

/**
 * A map kept in arrays, reached by index; count is the number of entries.
 */
public abstract class BaseArrayMap {
    /**
     * Entries occupy indices 0 to count - 1; removeAt shortens that range.
     */
    public int count;

    public abstract Object keyAt(int index);

    public abstract int indexOfKey(Object key);

    public abstract Object removeAt(int index);
}
