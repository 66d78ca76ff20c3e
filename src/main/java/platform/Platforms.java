package platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

/**
 * The platform's choice of random source for RandomSource.platformRandom.
 */
public final class Platforms {
    public static final Platforms IMPLEMENTATION = new Platforms();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
