package collections;

/**
 * Minimal contract: clear, membership test, emptiness check and peek.
 */
public interface BasicCollection<T> {
   void clear();

   boolean containsItem(T item);

   boolean isEmpty();

   T peek();
}
