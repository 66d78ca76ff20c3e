package app.typeinfo;

import hd.Function;

/**
 * Declares no members; joins NamedCallable with hd.Function.
 */
public interface NamedInvocable<R> extends NamedCallable<R>, Function<R> {
}
