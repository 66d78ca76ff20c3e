/*
 * Adds nothing of its own: it joins TypeProjectionHolder with ValueOwner.
 */
package app.typeinfo;

public interface TypedVariable<T, V> extends TypeProjectionHolder<T, V>, ValueOwner<V> {
}
