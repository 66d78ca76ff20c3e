package util.pair;

import hd.Pair;

import kc.BiFunction;

import ud.Intrinsics;

public final class PairCreator<T1, T2, R> implements BiFunction {
    /**
     * This stateless shared instance pairs two values in argument order.
     */
    public static final PairCreator INSTANCE = new PairCreator();

    @Override
    public Object apply(Object t1, Object t2) {
        Intrinsics.g(t1, "t1");
        Intrinsics.g(t2, "t2");
        return new Pair<>(t1, t2);
    }
}
