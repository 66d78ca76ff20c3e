/*
 * Adds to the basic collection contract a getIndex lookup from int to int.
 */
package collections;

public interface IndexedCollection<T> extends BasicCollection<T> {
   int getIndex(int value);
}
