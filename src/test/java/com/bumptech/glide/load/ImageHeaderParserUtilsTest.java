/*
 * Passes one small JPEG with an EXIF orientation through two parsers in order. The file type must
 * come from DefaultImageHeaderParser and the orientation from the EXIF parser. Both calls read the
 * same stream, so each must leave it back at its start for the next read.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    // APP1 "Exif" segment: big-endian TIFF header, one IFD entry Orientation (0x0112) = 6
    private static final byte[] JPEG_ROTATED = bytes(0xFF, 0xD8,
            0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            0xFF, 0xDA, 0, 2, 0xFF, 0xD9);

    /**
     * Lets the table hold unsigned literals such as 0xFF; the cast wraps values above 127 to
     * negative bytes.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    // The EXIF parser knows no types, so the type has to come from the second parser, read from the start.
    @Test
    public void typeAndOrientationComeFromTheFirstParserThatKnowsThem() throws Exception {
        List<ImageHeaderParser> parsers =
                Arrays.asList(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
        // A ByteArrayInputStream supports mark and reset, so the helpers can rewind it after each
        // parser tries it.
        InputStream stream = new ByteArrayInputStream(JPEG_ROTATED);
        // Each call gets its own LruArrayPool to borrow read buffers from.
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, stream, new LruArrayPool()));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, stream, new LruArrayPool()));
        // Reading 0xFF, the first byte, shows that the stream was rewound to its start after both
        // calls.
        assertEquals(0xFF, stream.read());
    }
}
