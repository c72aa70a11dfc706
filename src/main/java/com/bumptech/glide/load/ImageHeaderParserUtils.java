/*
 * Runs a list of image header parsers in order over one image source and returns the first
 * orientation or image type any of them reports; the source can be a rewindable file descriptor, a
 * stream or a byte buffer. Each public method wraps its source in a ParserOperation or
 * TypeOperation. That operation's apply hands the source to one parser and then restores the
 * source's position, so the next parser starts from the same bytes. The private applyIntParsers
 * and applyTypeParsers loops stop at the first result other than -1 or UNKNOWN. They return that
 * value when every parser gives up or the list is empty.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import pool.ByteArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    /**
     * For a file descriptor, each parser reads from a fresh buffered stream opened on the
     * descriptor right after a rewind, so no mark or reset is needed.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final ByteArrayPool arrayPool) throws IOException {
        return applyIntParsers(list, new ParserOperation() {
            @Override
            public int apply(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);

                    return parser.getOrientation(is, arrayPool);
                } finally {
                    // The stream is still null only if building it threw; a failure on close is
                    // swallowed so it cannot replace the parser's result or exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewinding again after the close leaves the descriptor at its start for the
                    // next parser or any later reader.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1, the same answer as when no parser recognises the header.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Reset needs mark support, so a stream without it is wrapped in a pooled buffered stream;
        // from here on the parsers read the wrapper, not the caller's stream.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position in the stream and set the buffer size, then rewind it in
        // ParserOperation#apply.
        is.mark(5242880);
        // Copied into a final local because the anonymous operation captures it, and the
        // reassigned parameter cannot be captured.
        final InputStream finalIs = is;
        return applyIntParsers(list, new ParserOperation() {
            @Override
            public int apply(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Reset runs even when the parser throws, returning the stream to the mark so
                    // each parser starts at the same position; reading more than the mark limit
                    // can make reset fail.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * The same buffer object goes to every parser, and this method restores no position between
     * parsers.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ByteBuffer buffer, final ByteArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }

        return applyIntParsers(list, new ParserOperation() {
            @Override
            public int apply(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    /**
     * Parsers are tried in list order and the first result other than -1 wins. For example, if
     * three parsers would return -1, 6 and 3, the loop returns 6 and never calls the third. An
     * exception from any parser propagates and ends the loop.
     */
    private static int applyIntParsers(List<ImageHeaderParser> parsers, ParserOperation operation) throws IOException {
        int result;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            result = operation.apply(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Uses the same reopen-and-rewind scheme per parser as the descriptor overload of
     * getOrientation, but asks for the image type.
     */
    public static ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return applyTypeParsers(list, new TypeOperation() {
            @Override
            public ImageType apply(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);

                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN, the same answer as when no parser recognises the header.
     * Otherwise the stream is wrapped and marked as in the stream overload of getOrientation.
     */
    public static ImageType getType(List<ImageHeaderParser> list, InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position in the stream and set the buffer size, then rewind it in
        // TypeOperation#apply.
        is.mark(5242880);
        final InputStream finalIs = is;
        return applyTypeParsers(list, new TypeOperation() {
            @Override
            public ImageType apply(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> list, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }

        return applyTypeParsers(list, new TypeOperation() {
            @Override
            public ImageType apply(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN in list order; an empty list, or one whose parsers
     * all answer UNKNOWN, gives UNKNOWN.
     */
    private static ImageType applyTypeParsers(List<ImageHeaderParser> parsers, TypeOperation operation) throws IOException {
        ImageType type;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            type = operation.apply(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * One parser call against the source captured by the implementing anonymous class;
     * applyTypeParsers invokes it once per parser.
     */
    private interface TypeOperation {
        ImageType apply(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Integer counterpart of TypeOperation, used by applyIntParsers, where -1 means the parser
     * found nothing.
     */
    private interface ParserOperation {
        int apply(ImageHeaderParser parser) throws IOException;
    }
}
