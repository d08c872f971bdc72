/*
 * Keeps key-value pairs up to a total weight and evicts the least recently used entries once the
 * total passes maxSize. sizeOf weighs each value and returns 1 here, so maxSize counts entries
 * unless a subclass overrides it. entryRemoved is the subclass hook, called on trimming and when
 * put replaces a different value. size tracks the sum of stored weights and must stay in step with
 * map.
 */
package app.stream;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class to represent LruCache
 */
public class LruCache<T, Y> {
    private final Map<T, Entry<Y>> map;
    private long maxSize;
    private long size;

    public LruCache(long maxSize) {
        // Access order, so iteration starts at the least recently used entry.
        map = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public void evictAll() {
        trimToSize(0);
    }

    /**
     * Because the map is access-ordered, this lookup moves the key to the newest end, so it is
     * evicted last.
     */
    public synchronized Y get(T key) {
        Entry<Y> entry = map.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized Y put(T key, Y value) {
        int valueSize = sizeOf(value);

        // A value whose weight reaches maxSize is never stored: with maxSize 3 and a subclass
        // weighing it 3, put hands it to entryRemoved and returns null, leaving any existing
        // mapping in place.
        if (valueSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }
        Y previous = null;
        if (value != null) {
            size += valueSize;
        }
        // A null value stores no entry: it removes the key's mapping.
        Entry<Y> old = value == null ? map.remove(key) : map.put(key, new Entry<>(value, valueSize));
        if (old != null) {
            size -= old.weight;
            if (!old.value.equals(value)) {
                entryRemoved(key, old.value);
            }
        }
        trimToMaxSize();
        if (old != null) {
            previous = old.value;
        }

        return previous;
    }

    /**
     * Unlike trimming, removal here does not call entryRemoved.
     */
    public synchronized Y remove(T key) {
        Entry<Y> entry = map.remove(key);

        if (entry == null) {
            return null;
        }
        size -= entry.weight;

        return entry.value;
    }

    protected synchronized void trimToSize(long maxSize) {
        // With maxSize 2 holding a then b, putting c makes size 3 and the loop evicts a; a get(a)
        // before that put would make b the one evicted.
        while (size > maxSize) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, Entry<Y>> toEvict = iterator.next();
            Entry<Y> evicted = toEvict.getValue();
            size -= evicted.weight;
            T key = toEvict.getKey();
            iterator.remove();
            entryRemoved(key, evicted.value);
        }
    }

    protected int sizeOf(Y item) {
        return 1;
    }

    protected void entryRemoved(T key, Y value) {
    }

    static final class Entry<Y> {
        final Y value;
        final int weight;

        Entry(Y value, int weight) {
            this.value = value;
            this.weight = weight;
        }
    }
}
