/*
 * Glide DataRewinder for ByteBuffer data: each rewind resets the same buffer to position 0 and
 * returns it, leaving its limit untouched, and cleanup has nothing to release. The nested Factory
 * builds one rewinder per buffer and reports ByteBuffer as its data class.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Casting to Buffer binds the call to Buffer.position(int), not to the covariant ByteBuffer
     * override added in Java 9, which older Android runtimes lack.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {

    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public DataRewinder build(ByteBuffer data) {
            return buildFetcher(data);
        }

        public DataRewinder buildFetcher(ByteBuffer data) { return new ByteBufferFetcher(data); }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }
    }
}
