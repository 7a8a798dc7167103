package app.platform;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

/**
 * Gives the Random to use on this platform; subclasses choose by what the runtime offers.
 */
public class RandomProvider {
    /**
     * A Random over a new java.util.Random, which works on every runtime.
     */
    public Random createRandom() {
        return PlatformRandomKt.asKotlinRandom(new java.util.Random());
    }
}
