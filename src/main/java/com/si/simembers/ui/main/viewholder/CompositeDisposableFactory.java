package com.si.simembers.ui.main.viewholder;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier passed to LazyKt.lazy. One shared stateless instance: each invoke returns a new
 * CompositeDisposable, so holders never share a container, and the lazy keeps only the first one.
 */
public final class CompositeDisposableFactory extends Lambda implements Function0 {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public Object invoke() {
        return new CompositeDisposable();
    }

    public CompositeDisposableFactory() {
        // Arity 0: the lambda takes no arguments.
        super(0);
    }
}
