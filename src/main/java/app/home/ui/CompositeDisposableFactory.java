/*
 * A zero-argument function whose every invocation returns a new, empty CompositeDisposable, used
 * as the initializer for lazy disposable containers.
 */
package app.home.ui;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CompositeDisposableFactory extends Lambda implements Function0 {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    public CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CompositeDisposable();
    }
}
