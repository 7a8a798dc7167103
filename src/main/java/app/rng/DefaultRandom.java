package app.rng;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

/**
 * A Random over the calling thread's ThreadLocalRandom.
 */
public class DefaultRandom extends Random {
    /**
     * The upper bitCount bits of a random int; 0 bits gives 0.
     */
    @Override
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : ThreadLocalRandom.current().nextInt() >>> (32 - bitCount);
    }
}
