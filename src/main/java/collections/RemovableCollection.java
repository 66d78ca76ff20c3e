package collections;

import streams.Receiver;

/**
 * Adds item removal to Receiver, and removeItem reports a boolean result.
 */
public interface RemovableCollection<T> extends Receiver<T> {
   boolean removeItem(T item);
}
