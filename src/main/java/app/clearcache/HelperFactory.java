/*
 * Kotlin no-argument function that builds a new AppState on each call; MainHomeViewModel hands
 * INSTANCE to LazyKt.lazy, so one is built on first use.
 */
package app.clearcache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.data.AppState;

public final class HelperFactory extends Lambda implements Function0 {
    public static final HelperFactory INSTANCE = new HelperFactory();

    @Override
    public Object invoke() {
        return new AppState();
    }

    public HelperFactory() {
        super(0);
    }
}
