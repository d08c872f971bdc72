/*
 * Static helpers only; the private constructor blocks instances.
 */
package app.stream;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queues for the pooled objects of this package. */
public final class Pools {

    private Pools() {
    }

    public static <T> Queue<T> createQueue(int size) {
        // size is only the initial capacity; the deque grows past it and throws on null elements.
        return new ArrayDeque<>(size);
    }
}
