package app.typeinfo;

import kotlin.Function;

/**
 * Declares no members; joins NamedCallable with kotlin.Function.
 */
public interface NamedInvocable<R> extends NamedCallable<R>, Function<R> {
}
