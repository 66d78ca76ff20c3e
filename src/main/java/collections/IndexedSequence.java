package collections;

import resources.Releasable;

/**
 * An indexed collection that must also be released through Releasable.
 */
public interface IndexedSequence<T> extends IndexedCollection<T>, Releasable {
}
