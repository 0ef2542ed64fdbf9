/*
 * Finds an image's type or orientation by asking a list of ImageHeaderParser objects in turn and
 * taking the first definite answer. The public methods take a rewindable file descriptor, an
 * InputStream or a ByteBuffer, wrap that source in a callback, and pass it to h for the type or d
 * for the orientation. Each callback puts the source back after its parser runs, so every parser
 * starts at the same point. UNKNOWN or -1 means no parser could tell.
 */
package com.bumptech.glide.load;


import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public abstract class a_2 {
    /**
     * Runs one parser against a captured source; d treats a result of -1 as no answer and moves
     * on.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * For each parser, opens a fresh pooled buffered stream over the freshly rewound descriptor,
     * so no read position carries over from the previous parser.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableInputStream = null;
                try {
                    markableInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(markableInputStream, byteArrayPool);
                } finally {
                    if (markableInputStream != null) {
                        // Returns the stream's pooled buffer to byteArrayPool; this runs even when
                        // the parser throws.
                        markableInputStream.release();
                    }
                    // Rewinds again so that the next parser, or any later reader of the file,
                    // starts at offset zero.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableInputStream = null;
                try {
                    markableInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(markableInputStream);
                } finally {
                    if (markableInputStream != null) {
                        markableInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN without calling any parser.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // A stream that cannot mark is wrapped so it can be reset between parsers; the wrapper
        // borrows its buffer from byteArrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Marks the start with a 5 MiB read limit (5 × 1024 × 1024); each parser's reset comes
        // back here.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    // Resetting in finally leaves the stream at the mark even when a parser
                    // throws.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN; after each parser the buffer is rewound to position zero for
     * the next one.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Same wrapping and mark as f, but asks for orientation; a null stream returns -1 instead.
     */
    public static int b(final List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, byteArrayPool);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Asks the parsers in list order and stops at the first type other than UNKNOWN; e.g. answers
     * UNKNOWN, PNG, JPEG yield PNG, and the third parser is never called. An empty list gives
     * UNKNOWN, and an IOException ends the search.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageTypeA = typeCallback.a(list.get(i));
            if (imageTypeA != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageTypeA;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The first orientation other than -1 wins; e.g. answers -1 then 6 return 6. An empty list, or
     * -1 from every parser, gives -1.
     */
    private static int d(List<ImageHeaderParser> list, g_2 orientationCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int iA = orientationCallback.a(list.get(i));
            if (iA != -1) {
                return iA;
            }
        }
        return -1;
    }
}
