/*
 * Wraps a stream, counts the bytes read through it and throws an IOException when the end of the
 * stream arrives before the expected length. Reads past the expected length are not capped.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {

    private final long expectedLength;
    private int bytesRead;

    private LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * Adds non-negative counts. On end of stream it throws while bytes are still owed; with 10
     * expected and 6 read, the message reports expected 10 and read 6.
     */
    private int recordRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength + ", but read: " + bytesRead);
        }
        return read;
    }

    public static InputStream limit(InputStream toWrap, long limit) {
        return new LengthLimitedInputStream(toWrap, limit);
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // available.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // Maps a byte value to a count of 1, and end of stream to -1.
        recordRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read so each byte is counted exactly once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        return recordRead(super.read(buffer, byteOffset, byteCount));
    }
}
