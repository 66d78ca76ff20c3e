/*
 * A zero-argument Kotlin function object whose invoke builds a new LogAdapter on every call.
 * INSTANCE is a shared stateless instance.
 */
package app.logview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogAdapterFactory extends Lambda implements Function0 {
    public static final LogAdapterFactory INSTANCE = new LogAdapterFactory();

    public LogAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LogAdapter();
    }
}
