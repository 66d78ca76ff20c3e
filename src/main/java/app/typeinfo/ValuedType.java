package app.typeinfo;

/**
 * Declares no members; a value owner that is also a kotlin.jvm.functions.Function0.
 */
public interface ValuedType<V> extends ValueOwner<V>, kotlin.jvm.functions.Function0<V> {
}
