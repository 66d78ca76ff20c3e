/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource, passing int and long draws
 * straight to it.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The sign mask forces 0 for bitCount 0, where a 32-bit shift
        // would leave the value unchanged.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }
}
