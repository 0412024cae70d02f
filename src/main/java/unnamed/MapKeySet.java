/*
 * A live Set view of an IndexedArrayMap's keys: contains, remove, retain and clear act on the map
 * directly, and add and addAll always throw UnsupportedOperationException. Iteration uses an
 * ArrayMapIterator built with 0. size, hashCode and both toArray methods walk the key slots from 0
 * to count.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedArrayMap map;

    public MapKeySet(IndexedArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object o) {
        IndexedArrayMap keys = this.map;
        if (this == o) {
            return true;
        }
        if (o instanceof Set) {
            Set set = (Set) o;
            try {
                // Equal when the sizes match and every element is a key of the map. If the lookup
                // throws NullPointerException or ClassCastException, the sets count as not equal.
                return keys.count == set.size() && keys.containsAllKeys(set);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BaseArrayMap keys = this.map;
        int hash = 0;
        // Sums the key hash codes, counting null as 0, as Set.hashCode requires, so equal sets
        // give equal hashes whatever the key order.
        for (int i = keys.count - 1; i >= 0; i--) {
            Object key = keys.keyAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object o) {
        BaseArrayMap keys = this.map;
        int d = keys.indexOfKey(o);
        if (d >= 0) {
            keys.removeAt(d);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        BaseArrayMap keys = this.map;
        int e = keys.count;
        // Walks backward, so any shifting that removeAt does touches only indices already visited.
        for (int i = e - 1; i >= 0; i--) {
            if (!collection.contains(keys.keyAt(i))) {
                keys.removeAt(i);
            }
        }
        // True when at least one key was removed, judged by the count before and after.
        return e != keys.count;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final Object[] toArray() {
        BaseArrayMap keys = this.map;
        int i = keys.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = keys.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        BaseArrayMap keys = this.map;
        int i = keys.count;
        // A new array of the same component type is made when the given one is too small. In a
        // larger array the slot just past the last key is set to null, as Collection.toArray
        // requires.
        Object[] objArr = array.length < i ? (Object[]) Array.newInstance(array.getClass().getComponentType(), i) : array;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = keys.keyAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
