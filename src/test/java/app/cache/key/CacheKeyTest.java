package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {
    private static final Option.CacheKeyUpdater WRITE_VALUE = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(String.valueOf(value).getBytes(Key.CHARSET));
    };

    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void optionsFallBackToDefaultsAndKeepExplicitValues() throws Exception {
        Option width = Option.of("width", 10, WRITE_VALUE);
        Option cached = Option.memory("cached", true);
        Options options = new Options();
        assertEquals(10, options.get(width));
        options.set(width, 20).set(cached, null);
        assertEquals(20, options.get(width));
        assertNull(options.get(cached));

        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
        assertArrayEquals(digest(options), digest(copy));
        copy.set(width, 30);
        assertFalse(java.util.Arrays.equals(digest(options), digest(copy)));
        copy.remove(width);
        assertEquals(10, copy.get(width));
        // memory options leave the disk key alone
        Options memoryOnly = new Options().set(cached, false);
        assertArrayEquals(digest(new Options()), digest(memoryOnly));
    }

    @Test(expected = IllegalArgumentException.class)
    public void optionNeedsAKey() {
        Option.disk("");
    }

    @Test
    public void multiTransformationChainsInOrderAndRecyclesIntermediates() {
        List<String> calls = new ArrayList<>();
        FakeResource input = new FakeResource();
        FakeResource middle = new FakeResource();
        FakeResource output = new FakeResource();
        MultiTransformation chain = new MultiTransformation(
                new Step("a", input, middle, calls), new Step("b", middle, output, calls));
        assertSame(output, chain.transform(null, input, 1, 1));
        assertEquals(List.of("a", "b"), calls);
        assertTrue(middle.recycled);
        assertFalse(input.recycled);
        assertFalse(output.recycled);
        assertFalse(chain.equals(new MultiTransformation(new Step("b", middle, output, calls), new Step("a", input, middle, calls))));
    }

    @Test(expected = IllegalArgumentException.class)
    public void multiTransformationNeedsOneStep() {
        new MultiTransformation();
    }

    private static final class Step implements Transformation {
        final String name;
        final Resource from;
        final Resource to;
        final List<String> calls;

        Step(String name, Resource from, Resource to, List<String> calls) {
            this.name = name;
            this.from = from;
            this.to = to;
            this.calls = calls;
        }

        @Override
        public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
            calls.add(name);
            assertSame(from, resource);
            return to;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(name.getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Step && ((Step) obj).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }

    private static final class FakeResource implements Resource<Object> {
        boolean recycled;

        @Override
        public Class<Object> getResourceClass() {
            return Object.class;
        }

        @Override
        public Object get() {
            return this;
        }

        @Override
        public int getSize() {
            return 1;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }
}
