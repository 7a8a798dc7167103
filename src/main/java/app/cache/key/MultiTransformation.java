/*
 * Chains several Transformations into one. transform passes each step's output into the next step.
 * The disk key, equality and hash all come from the ordered list, so two instances holding equal
 * transformations in the same order are equal.
 */
package app.cache.key;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation implements Transformation {
    private final Collection transformations;

    public MultiTransformation(Transformation... transformationArr) {
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList keeps the argument order and is backed by the passed array rather than a
        // copy.
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override // app.cache.key.Transformation
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        Resource transformed = resource;
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            Transformation transformation = (Transformation) iterator.next();
            Resource transform = transformation.transform(context, transformed, outWidth, outHeight);
            // Recycles the previous intermediate result once it has been replaced. This never
            // happens for the caller's input, or when the step returned an equal object. Example
            // with A then B: A's output is recycled after B runs, if B returned something new.
            if (transformed != null && !transformed.equals(resource) && !transformed.equals(transform)) {
                transformed.recycle();
            }
            transformed = transform;
        }
        return transformed;
    }

    @Override // app.cache.key.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((Transformation) iterator.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override // app.cache.key.Key
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override // app.cache.key.Key
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
