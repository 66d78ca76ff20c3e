package collections;

import io.reactivex.FlowableSubscriber;

/**
 * Adds item removal to FlowableSubscriber, and removeItem reports a boolean result.
 */
public interface RemovableCollection<T> extends FlowableSubscriber<T> {
   boolean removeItem(T item);
}
