package app.core;

/** A source of items addressed by index; IndexedList adds a count for each index. */
public interface IndexedSource<T> {
}
