package collections;

import control.Controllable;

/**
 * An indexed collection that is also Controllable.
 */
public interface ListCollection<T> extends IndexedCollection<T>, Controllable {
}
