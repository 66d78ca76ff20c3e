/*
 * Restates peek from the basic collection contract and adds no members of its own.
 */
package collections;

public interface StackCollection<T> extends BasicCollection<T> {
   @Override
   T peek();
}
