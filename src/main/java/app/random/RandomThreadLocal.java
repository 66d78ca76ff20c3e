package app.random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread for ThreadLocalRandomSource.
 */
public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
