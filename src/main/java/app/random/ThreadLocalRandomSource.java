/*
 * Backs AbstractRandom with the Random returned by implStorage.get(). The value is null-checked
 * and cast on every call, so a null or non-Random value fails at this point.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override // app.random.AbstractRandom
    public Random getRandom() {
        Object o = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(o, "implStorage.get()");
        return (Random) o;
    }
}
