/*
 * A function from T to V that owns a value and exposes a Projection of the same shape.
 */
package app.typeinfo;

import kotlin.jvm.functions.Function1;

public interface TypeProjectionHolder<T, V> extends ValueOwner<V>, Function1<T, V> {
    Projection<T, V> getProjection();

    public interface Projection<T, V> extends NamedInvocable<V>, Function1<T, V> {
    }
}
