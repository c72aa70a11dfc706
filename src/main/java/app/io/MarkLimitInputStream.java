/*
 * Limits how far reading can go after mark(n): reads and skips are clamped to the bytes remaining
 * under that limit. Once the limit is used up they report end of stream until reset clears it.
 * NO_MARK means no mark is active and calls pass straight through.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkLimitInputStream extends FilterInputStream {

    /**
     * Sentinel for no active mark; the minimum int cannot be a real readLimit.
     */
    private static final int NO_MARK = Integer.MIN_VALUE;
    private int markLimit = NO_MARK;

    public MarkLimitInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 when the limit is used up and otherwise caps the request. For example, with a
     * limit of 4, a request for 10 becomes 4.
     */
    private long clampToLimit(long byteCount) {
        if (markLimit == 0) {
            return -1;
        } else if (markLimit != NO_MARK && byteCount > markLimit) {
            byteCount = markLimit;
        }
        return byteCount;
    }

    /**
     * Ignores -1, so an end of stream from the wrapped stream never changes the remaining limit.
     */
    private void consume(long byteCount) {
        if (markLimit != NO_MARK && byteCount != -1L) {
            markLimit -= byteCount;
        }
    }

    @Override
    public int available() throws IOException {
        // Never reports more than the remaining mark limit.
        return markLimit == NO_MARK ? super.available() : Math.min(markLimit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Delegates first, then starts counting down from readLimit.
        markLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clears the limit after the wrapped stream rewinds, so reading is unrestricted again.
        markLimit = NO_MARK;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // An exhausted limit gives 0 skipped rather than -1.
        if ((byteCount = clampToLimit(byteCount)) == -1) {
            return 0;
        }

        long skipped = super.skip(byteCount);
        consume(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Stores the clamped count back into byteCount so the wrapped read never asks for more
        // than remains.
        if ((byteCount = (int) clampToLimit(byteCount)) == -1) {
            return -1;
        }

        int read = super.read(buffer, byteOffset, byteCount);
        consume(read);
        return read;
    }
}
