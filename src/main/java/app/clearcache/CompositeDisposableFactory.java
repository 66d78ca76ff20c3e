/*
 * Kotlin Function0 singleton that builds a fresh CompositeDisposable on each invoke, used by
 * PushViewModel's lazy holder to create its container on first access.
 */
package app.clearcache;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CompositeDisposableFactory extends Lambda implements Function0 {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public final Object invoke() {
        return new CompositeDisposable();
    }

    public CompositeDisposableFactory() {
        super(0);
    }
}
