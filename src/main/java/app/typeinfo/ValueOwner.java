/*
 * A NamedCallable whose invoke returns the owned value type V.
 */
package app.typeinfo;

public interface ValueOwner<V> extends NamedCallable<V> {
}
