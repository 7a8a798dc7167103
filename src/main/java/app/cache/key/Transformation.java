/*
 * A Key that also converts a Glide Resource at a target size.
 */
package app.cache.key;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
