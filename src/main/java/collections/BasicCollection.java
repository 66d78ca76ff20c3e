package collections;

/**
 * Minimal contract: clear, offer, emptiness check and peek.
 */
public interface BasicCollection<T> {
   void clear();

   boolean offer(T item);

   boolean isEmpty();

   T peek();
}
