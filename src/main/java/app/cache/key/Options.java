/*
 * Maps Options to values and acts as a cache Key. The digest walks every entry in map order,
 * letting each Option's updater add its key bytes and stored value. get falls back to the Option's
 * default when no value is set. Equality and hash follow the map contents.
 */
package app.cache.key;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    private final ArrayMap values = new CachedHashCodeArrayMap();

    private static void updateOption(Option option, Object value, MessageDigest messageDigest) {
        option.updateDigest(value, messageDigest);
    }

    @Override // app.cache.key.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateOption((Option) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey is checked first, so an explicitly stored null comes back as null rather
        // than being replaced by the default.
        return this.values.containsKey(option) ? this.values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        this.values.putAll((SimpleArrayMap) options.values);
    }

    public Options remove(Option key) {
        this.values.remove(key);
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    public Options set(Option option, Object value) {
        this.values.put(option, value);
        return this;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
