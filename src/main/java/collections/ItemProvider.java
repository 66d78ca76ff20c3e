package collections;

import org.reactivestreams.Publisher;

/**
 * Hands out its items through the Publisher returned by provide.
 */
public interface ItemProvider<T> {
   Publisher<T> provide();
}
