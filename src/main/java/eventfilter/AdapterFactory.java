/*
 * Creates the filter list adapter on demand. EventFilterFragment hands INSTANCE to LazyKt.lazy, so
 * invoke runs once, at the first getAdapter call.
 */
package eventfilter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public final static AdapterFactory INSTANCE;

    static {
        INSTANCE = new AdapterFactory();
    }

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EventFilterAdapter();
    }
}
