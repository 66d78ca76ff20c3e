package collections;

import org.reactivestreams.Subscription;

/**
 * An indexed collection that must also be released through Subscription.
 */
public interface IndexedSequence<T> extends IndexedCollection<T>, Subscription {
}
