package app.typeinfo;

/**
 * Declares no members; a value owner that is also a td.Function0.
 */
public interface ValuedType<V> extends ValueOwner<V>, td.Function0<V> {
}
