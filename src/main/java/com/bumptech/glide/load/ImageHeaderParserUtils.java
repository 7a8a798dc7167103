/*
 * Runs a list of image header parsers, in order, against one image source and returns the first
 * real answer. Two answers are looked up: an int from getOrientation, where -1 means no
 * answer, and an ImageType, where UNKNOWN means no answer. Each public method wraps its source (a
 * file descriptor rewinder, a stream or a ByteBuffer) in a callback. The callback runs one parser
 * and then puts the source back in place. It passes the callback to getOrientationInternal or
 * getTypeInternal, which loop over the
 * parsers. Restoring the source after every parser lets the next parser read from the same
 * starting point.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Asks each image header parser in turn until one of them gives a result.
 */
public abstract class ImageHeaderParserUtils {
    /**
     * Opens a new buffered stream over the rewinder's file descriptor for every parser, so no read
     * position is carried from one parser to the next.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is stays null if opening the stream threw, so release() is only called on a stream
                    // that was actually built.
                    if (is != null) {
                        is.release();
                    }
                    // rewinder.rewindAndGet() runs after every parser, even one that threw, so it is called
                    // once to get the descriptor and once after each attempt.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream returns -1 without consulting any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // A stream that cannot mark is wrapped in a RecyclableBufferedInputStream, so that
        // mark/reset below are available.
        final InputStream finalIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Mark the stream so that every parser can start reading from the beginning.
        finalIs.mark(5_242_880);
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // reset() runs even when the parser throws, so the next parser, or the caller,
                    // sees the stream at the marked start.
                    finalIs.reset();
                }
            }
        });
    }


    /**
     * Same rules as the InputStream getOrientation, but for a ByteBuffer: a null buffer gives -1,
     * and the buffer is rewound
     * after each parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        final ByteBuffer finalBuffer = buffer;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalBuffer, byteArrayPool);
                } finally {
                    ((Buffer) finalBuffer).rewind();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1 and skips the remaining parsers. For example, with
     * parsers A→-1, B→6, C the result is 6 and C never runs. An empty list, or all -1, gives -1;
     * an IOException from a callback stops the loop and propagates.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = callback.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * ImageType counterpart of the rewinder getOrientation, using parser.getType on a freshly
     * opened stream for each parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN; otherwise the same mark/reset scheme as the InputStream
     * getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream finalIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Mark the stream so that every parser can start reading from the beginning.
        finalIs.mark(5_242_880);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * No ArrayPool is needed here because parser.getType takes only the buffer.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final ByteBuffer finalBuffer = buffer;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalBuffer);
                } finally {
                    ((Buffer) finalBuffer).rewind();
                }
            }
        });
    }

    /**
     * Same loop as getOrientationInternal, with UNKNOWN as the "no answer" value: the first other
     * type wins, and an
     * empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against the captured source; -1 tells getOrientationInternal to try the next
     * parser.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Runs one parser against the captured source; UNKNOWN tells getTypeInternal to try the next
     * parser.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser)
                throws IOException;
    }
}
