/*
 * Over 2000 rounds, checks that defaultPlatformRandom's values stay in their ranges: nextBits(n)
 * in [0, 2^n), nextInt(10) in 0..9 with all ten digits appearing, and nextInt(-5, 5) from -5 up to
 * but not including 5.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import kotlin.random.Random;

@RunWith(RobolectricTestRunner.class)
public class SdkAwareRandomTest {
    @Test
    public void randomsStayInRangeAndSpread() {
        Random random = new SdkAwareRandom().defaultPlatformRandom();
        // Asking for zero bits must give 0.
        assertEquals(0, random.nextBits(0));
        Set<Integer> digits = new HashSet<>();
        boolean negative = false;
        for (int i = 0; i < 2000; i++) {
            int bits = random.nextBits(5);
            assertTrue(bits >= 0 && bits < 32);
            int digit = random.nextInt(10);
            assertTrue(digit >= 0 && digit < 10);
            digits.add(digit);
            int ranged = random.nextInt(-5, 5);
            assertTrue(ranged >= -5 && ranged < 5);
            // A 32-bit draw includes the sign bit, so about half of the draws are negative; 2000
            // draws without a single negative value would be vanishingly unlikely.
            negative |= random.nextBits(32) < 0;
        }
        assertEquals(10, digits.size());
        assertTrue(negative);
    }
}
