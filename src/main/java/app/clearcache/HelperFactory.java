package app.clearcache;

import functions.Callback;

import runtime.Lambda;

import state.AppState;

/**
 * Factory for helperLazy that builds a fresh AppState on each invoke.
 */
public final class HelperFactory extends Lambda implements Callback {
    public static final HelperFactory INSTANCE = new HelperFactory();

    @Override
    public Object invoke() {
        return new AppState();
    }

    public HelperFactory() {
        super(0);
    }
}
