/*
 * Extends IndexedSource with countFor, which maps an index to an int.
 */
package app.core;

public interface IndexedList<T> extends IndexedSource<T> {

    int countFor(int index);
}
