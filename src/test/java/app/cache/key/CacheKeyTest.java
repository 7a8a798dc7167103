/*
 * Checks that two Options holding the same values are equal and hash to the same SHA-256
 * disk-cache digest, that changing a value changes the digest, and that a memory-only option adds
 * nothing to the digest.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {
    /**
     * Writes the key bytes and then the value's text, so the values 20 and 30 feed different bytes
     * into the digest.
     */
    private static final Option.CacheKeyUpdater WRITE_VALUE = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(String.valueOf(value).getBytes(Key.CHARSET));
    };

    /**
     * Each call starts a new digest, so the result covers only what updateDiskCacheKey wrote for
     * this key.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void equalOptionsGiveEqualKeysAndDiskCacheDigests() throws Exception {
        Option width = Option.of("width", 10, WRITE_VALUE);
        Option cached = Option.memory("cached", true);
        Options options = new Options().set(width, 20);
        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
        assertArrayEquals(digest(options), digest(copy));
        copy.set(width, 30);
        // After copy holds 30 and options still holds 20, the two digests must differ.
        assertFalse(java.util.Arrays.equals(digest(options), digest(copy)));
        // memory options leave the disk key alone
        Options memoryOnly = new Options().set(cached, false);
        assertArrayEquals(digest(new Options()), digest(memoryOnly));
    }
}
