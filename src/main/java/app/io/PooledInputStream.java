/*
 * Hands out reusable stream wrappers from a static pool: obtain takes one or creates one, and
 * release clears it and returns it to the pool. Every stream call is forwarded to the wrapped
 * stream. An IOException thrown by read or skip is remembered before being rethrown, so a caller
 * can still inspect it through getException after a consumer has swallowed the exception. After
 * release, the instance may be handed to another caller, so it must not be used again.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {

    private static final Queue<PooledInputStream> POOL = Pools.createQueue(0);

    private IOException exception;
    private InputStream wrapped;

    PooledInputStream() {
    }

    public static PooledInputStream obtain(InputStream toWrap) {
        PooledInputStream result;
        // Only the poll runs under the pool lock; creating a new instance happens outside it.
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }

        result.setWrapped(toWrap);
        return result;
    }

    /**
     * Holds the last IOException from read or skip, or null if none has occurred since the
     * instance left the pool.
     */
    public IOException getException() {
        return exception;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    /**
     * Closes the wrapped stream but does not return this instance to the pool; only release does
     * that.
     */
    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    void setWrapped(InputStream toWrap) {
        wrapped = toWrap;
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    /**
     * Records the exception and then rethrows it, so callers see the same failure.
     */
    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    /**
     * Clears the exception and the wrapped stream before pooling, so the next obtain starts with
     * no stale state. It does not close the wrapped stream.
     */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
