/*
 * Names a setting by a non-empty string key, with a default value and an updater that writes the
 * key bytes and a chosen value into a MessageDigest. Equality and hash use only the key, so
 * Options with the same key but different defaults or updaters are equal. disk and memory both use
 * the no-op updater, so they add nothing to a digest; only of can supply a real one.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option {
    private static final CacheKeyUpdater EMPTY_UPDATER = new CacheKeyUpdater() { /* class app.cache.key.Option.1 */
        @Override // app.cache.key.Option.CacheKeyUpdater
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily with the UTF-8 bytes of key; volatile so other threads see the array once it
     * is set, and a race only recomputes the same bytes.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final CacheKeyUpdater updater;

    public static Option disk(String key) {
        return new Option(key, null, getEmptyUpdater());
    }

    private static CacheKeyUpdater getEmptyUpdater() {
        return EMPTY_UPDATER;
    }

    public static Option memory(String key, Object value) {
        return new Option(key, value, getEmptyUpdater());
    }

    public static Option of(String key, Object value, CacheKeyUpdater updater) {
        return new Option(key, value, updater);
    }

    private Option(String key, Object value, CacheKeyUpdater updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    /**
     * Hands the cached key bytes and the caller's value, not this Option's default, to the
     * updater.
     */
    public void updateDigest(Object value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public interface CacheKeyUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest messages);
    }
}
