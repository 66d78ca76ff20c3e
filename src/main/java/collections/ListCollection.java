package collections;

import io.reactivex.disposables.Disposable;

/**
 * An indexed collection that is also Disposable.
 */
public interface ListCollection<T> extends IndexedCollection<T>, Disposable {
}
