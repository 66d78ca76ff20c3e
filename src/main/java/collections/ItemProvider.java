package collections;

import streams.Source;

/**
 * Hands out its items through the Source returned by provide.
 */
public interface ItemProvider<T> {
   Source<T> provide();
}
