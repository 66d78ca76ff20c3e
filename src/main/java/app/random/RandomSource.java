/*
 * Defines a random source built on three primitives: nextBits, nextInt and nextLong. nextLongRange
 * derives bounded longs from them. DefaultRandom is a stateless, serializable shared instance that
 * forwards every call to platformRandom, which the platform implementation supplies. Serialization
 * swaps DefaultRandom for a placeholder that resolves back to the shared defaultRandom.
 */
package app.random;

import java.io.Serializable;

import platform.Platforms;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RandomSource {
    /**
     * Built before platformRandom, but it only reads that field when called, so initialization
     * order does not matter.
     */
    public static final DefaultRandom defaultRandom = new DefaultRandom(null);
    public static final RandomSource platformRandom = Platforms.IMPLEMENTATION.defaultRandom();

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public abstract long nextLong();

    /**
     * Returns a value in [from, until) and throws IllegalArgumentException when until <= from. If
     * until - from overflows to a negative number, the fallback loop at the end is used.
     */
    public long nextLongRange(long from, long until) {
        long result;
        if (!(until > from)) {
            Long fromValue = Long.valueOf(from);
            Long untilValue = Long.valueOf(until);
            Intrinsics.checkNotNullParameter(fromValue, "from");
            Intrinsics.checkNotNullParameter(untilValue, "until");
            throw new IllegalArgumentException(("Random range is empty: [" + fromValue + ", " + untilValue + ").").toString());
        }
        long range = until - from;
        if (range > 0) {
            // A power-of-two range needs only the matching number of random bits
            if ((-range & range) == range) {
                // The range has a single bit set. Example: range 8 gives low 8, 28 leading zeros
                // and nextBits(3), so 0..7. A range of exactly 2^32 uses one unsigned int. Larger
                // ranges combine high random bits with an unsigned low int.
                int low = (int) range;
                int high = (int) (range >>> 32);
                result = low != 0 ? nextBits(31 - Integer.numberOfLeadingZeros(low)) & 4294967295L : high == 1 ? nextInt() & 4294967295L : ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt() & 4294967295L);
            } else {
                long bits;
                // Draws a 63-bit non-negative value and reduces it modulo range. The overflow test
                // rejects draws from the final partial block of size range, so every residue stays
                // equally likely.
                do {
                    bits = nextLong() >>> 1;
                    result = bits % range;
                } while ((bits - result) + (range - 1) < 0);
            }
            return result + from;
        }
        // Only an overflowed range reaches here, for example from = Long.MIN_VALUE and until = 1.
        // Whole longs are drawn until one lies within the bounds, and it is returned without
        // adding from.
        do {
            result = nextLong();
            if (from <= result) {
                if (result < until) {
                    break;
                }
            }
        } while (true);
        return result;
    }
    /**
     * Holds no state; every method forwards to platformRandom, including nextLongRange, so the
     * base algorithm is skipped here.
     */
    public static final class DefaultRandom extends RandomSource implements Serializable {
        @Override
        public int nextInt() {
            return RandomSource.platformRandom.nextInt();
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomSource.platformRandom.nextBits(bitCount);
        }

        @Override
        public long nextLong() {
            return RandomSource.platformRandom.nextLong();
        }

        @Override
        public long nextLongRange(long from, long until) {
            return RandomSource.platformRandom.nextLongRange(from, until);
        }

        public static final class SerializedRandom implements Serializable {
            private static final long serialVersionUID = 0;
            public static final SerializedRandom INSTANCE = new SerializedRandom();

            /**
             * Deserialization yields the shared defaultRandom rather than this placeholder.
             */
            private final Object readResolve() {
                return RandomSource.defaultRandom;
            }
        }

        public DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        /**
         * Writes the stateless placeholder instead of this object.
         */
        private final Object writeReplace() {
            return DefaultRandom.SerializedRandom.INSTANCE;
        }
    }
}
