package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private static final byte[] GIF = bytes('G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0);
    private static final byte[] JPEG = bytes(0xFF, 0xD8,
            0xFF, 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 1, 1, 0, 0, 1, 0, 1, 0, 0,
            0xFF, 0xDA, 0, 2, 0xFF, 0xD9);
    // APP1 "Exif" segment: big-endian TIFF header, one IFD entry Orientation (0x0112) = 6
    private static final byte[] JPEG_ROTATED = bytes(0xFF, 0xD8,
            0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            0xFF, 0xDA, 0, 2, 0xFF, 0xD9);
    // The same TIFF block as a PNG eXIf chunk, which only the EXIF parser reads.
    private static final byte[] PNG_ROTATED = concat(png(6), chunk("eXIf", bytes('M', 'M', 0, 0x2A, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)), chunk("IEND", new byte[0]));

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ArrayPool pool = new LruArrayPool();
    // The EXIF parser knows no types, so every type answer has to come from the second parser.
    private final List<ImageHeaderParser> parsers =
            Arrays.asList(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
    // The default parser orients JPEG only, so a PNG's orientation has to come from the second parser.
    private final List<ImageHeaderParser> orientationParsers =
            Arrays.asList(new DefaultImageHeaderParser(), new ExifInterfaceImageHeaderParser());

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] chunk(String type, byte[] data) {
        byte[] typeAndData = concat(type.getBytes(StandardCharsets.US_ASCII), data);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        return concat(ByteBuffer.allocate(4).putInt(data.length).array(), typeAndData,
                ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] png(int colorType) {
        return concat(bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A),
                chunk("IHDR", bytes(0, 0, 0, 1, 0, 0, 0, 1, 8, colorType, 0, 0, 0)));
    }

    // A stream without mark/reset, which the copy has to buffer itself.
    private static InputStream unmarkable(byte[] data) {
        return Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(data)));
    }

    private void assertType(ImageType expected, byte[] data) throws Exception {
        InputStream stream = new ByteArrayInputStream(data);
        assertEquals(expected, a_2.f(parsers, stream, pool));
        assertEquals(data[0] & 0xFF, stream.read());
        assertEquals(expected, a_2.f(parsers, unmarkable(data), pool));
        ByteBuffer buffer = ByteBuffer.wrap(data);
        assertEquals(expected, a_2.g(parsers, buffer));
        assertEquals(0, buffer.position());
    }

    private void assertOrientation(int expected, byte[] data) throws Exception {
        InputStream stream = new ByteArrayInputStream(data);
        assertEquals(expected, a_2.b(orientationParsers, stream, pool));
        assertEquals(data[0] & 0xFF, stream.read());
        assertEquals(expected, a_2.b(orientationParsers, unmarkable(data), pool));
        ByteBuffer buffer = ByteBuffer.wrap(data);
        assertEquals(expected, a_2.c(orientationParsers, buffer, pool));
        assertEquals(0, buffer.position());
    }

    private ParcelFileDescriptorRewinder rewinder(byte[] data) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), data);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void typeComesFromTheFirstParserThatKnowsIt() throws Exception {
        assertType(ImageType.PNG_A, png(6));
        assertType(ImageType.PNG, png(2));
        assertType(ImageType.GIF, GIF);
        assertType(ImageType.JPEG, JPEG);
    }

    @Test
    public void orientationIsReadFromExifAndUnknownWithout() throws Exception {
        assertOrientation(6, JPEG_ROTATED);
        assertOrientation(6, PNG_ROTATED);
        assertOrientation(ImageHeaderParser.UNKNOWN_ORIENTATION, JPEG);
        assertOrientation(ImageHeaderParser.UNKNOWN_ORIENTATION, png(6));
    }

    // Robolectric's Os.lseek leaves the descriptor where it is, so each call gets a fresh file.
    @Test
    public void rewinderSourceIsParsedLikeAStream() throws Exception {
        assertEquals(ImageType.JPEG, a_2.e(parsers, rewinder(JPEG_ROTATED), pool));
        assertEquals(6, a_2.a(parsers, rewinder(JPEG_ROTATED), pool));
        assertEquals(ImageHeaderParser.UNKNOWN_ORIENTATION, a_2.a(parsers, rewinder(JPEG), pool));
    }

    @Test
    public void noAnswerFallsBackToUnknown() throws Exception {
        List<ImageHeaderParser> none = Collections.emptyList();
        assertEquals(ImageType.UNKNOWN, a_2.f(none, new ByteArrayInputStream(GIF), pool));
        assertEquals(ImageType.UNKNOWN, a_2.g(none, ByteBuffer.wrap(GIF)));
        assertEquals(-1, a_2.b(none, new ByteArrayInputStream(JPEG_ROTATED), pool));
        assertEquals(-1, a_2.c(none, ByteBuffer.wrap(JPEG_ROTATED), pool));
        assertEquals(ImageType.UNKNOWN, a_2.f(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, a_2.g(parsers, null));
        assertEquals(-1, a_2.b(orientationParsers, null, pool));
        assertEquals(-1, a_2.c(orientationParsers, null, pool));
        byte[] text = "not an image".getBytes("UTF-8");
        assertType(ImageType.UNKNOWN, text);
        assertOrientation(-1, text);
    }
}
