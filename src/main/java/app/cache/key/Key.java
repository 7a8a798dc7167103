/*
 * Contract for cache keys that feed a MessageDigest; CHARSET is the shared UTF-8 encoding.
 */
package app.cache.key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    boolean equals(Object obj);

    int hashCode();
}
