/*
 * A stateless BiFunction that pairs its two arguments into a Kotlin Pair and throws if either is
 * null. Callers share the INSTANCE singleton.
 */
package util.pair;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class PairCreator<T1, T2, R> implements BiFunction {
    public static final PairCreator INSTANCE = new PairCreator();

    @Override
    public Object apply(Object t1, Object t2) {
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        return new Pair<>(t1, t2);
    }
}
