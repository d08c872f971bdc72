/*
 * Tests LruCache's eviction through its entryRemoved hook. A cache of size 3 records each removed
 * entry as key=value, and the tests check which entry leaves when one too many is put.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LruCacheTest {

    private final List<String> removed = new ArrayList<>();
    private final LruCache<String, String> cache = new LruCache<String, String>(3) {
        @Override
        protected void entryRemoved(String key, String value) {
            removed.add(key + "=" + value);
        }
    };

    @Test
    public void evictsTheLeastRecentlyUsedEntryPastItsSizeAndReportsIt() {
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        // Reading a makes it the most recent, which leaves b as the oldest.
        cache.get("a");

        // This fourth entry exceeds size 3. From oldest the order is b, c, a, so b is evicted.
        cache.put("d", "4");

        assertEquals(List.of("b=2"), removed);
        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("d"));
    }

    @Test
    public void aKeyPutWithNullIsNotEvictedAsAnEntry() {
        // Per the assertions, a null value is not held as an entry. The cache is first over its
        // size at e, b is the entry evicted, and a reads back null.
        cache.put("a", null);
        cache.put("b", "2");
        cache.put("c", "3");
        cache.put("d", "4");

        cache.put("e", "5");

        assertEquals(List.of("b=2"), removed);
        assertNull(cache.get("a"));
        assertNotNull(cache.get("e"));
    }
}
