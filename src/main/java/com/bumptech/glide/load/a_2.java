/*
 * Runs a list of image header parsers, in order, against one image source and returns the first
 * real answer. Two answers are looked up: an int from the parsers' getOrientation methods, where -1 means no
 * answer, and an ImageType, where UNKNOWN means no answer. Each public method wraps its source (a
 * file descriptor rewinder, a stream or a ByteBuffer) in a callback. The callback runs one parser
 * and then puts the source back in place. It passes the callback to d or h, which loop over the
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
public abstract class a_2 {
    /**
     * Opens a new buffered stream over the rewinder's file descriptor for every parser, so no read
     * position is carried from one parser to the next.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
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
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // A stream that cannot mark is wrapped in a RecyclableBufferedInputStream, so that
        // mark/reset below are available.
        final InputStream finalIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Mark the stream so that every parser can start reading from the beginning.
        finalIs.mark(5_242_880);
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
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
     * Same rules as b, but for a ByteBuffer: a null buffer gives -1, and the buffer is rewound
     * after each parser.
     */
    public static int c(List<ImageHeaderParser> parsers, ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        final ByteBuffer finalBuffer = buffer;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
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
    private static int d(List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = callback.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * ImageType counterpart of a, using parser.getType on a freshly opened stream for each parser.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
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
     * A null stream gives UNKNOWN; otherwise the same mark/reset scheme as b.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream finalIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Mark the stream so that every parser can start reading from the beginning.
        finalIs.mark(5_242_880);
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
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
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final ByteBuffer finalBuffer = buffer;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalBuffer);
                } finally {
                    ((Buffer) finalBuffer).rewind();
                }
            }
        });
    }

    /**
     * Same loop as d, with UNKNOWN as the "no answer" value: the first other type wins, and an
     * empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against the captured source; -1 tells d to try the next parser.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Runs one parser against the captured source; UNKNOWN tells h to try the next parser.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                throws IOException;
    }
}
