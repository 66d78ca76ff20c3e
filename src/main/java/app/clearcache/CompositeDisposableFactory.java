package app.clearcache;

import jc.CompositeDisposable;

import td.Function0;

import ud.Lambda;

/**
 * Stateless singleton. Each invoke returns a new composite, so every lazy owner gets its own.
 */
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
