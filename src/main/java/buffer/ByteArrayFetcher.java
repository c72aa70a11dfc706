/*
 * Holds a byte array (the constructor stores whatever j_2.d returns for it) and returns that
 * stored array from get. It reports byte[] as its class from b and the array length as its size; a
 * does nothing.
 */
package buffer;

import h1.c_2;

import app.io.j_2;

public class ByteArrayFetcher implements c_2 {
    private final byte[] buffer;

    public ByteArrayFetcher(byte[] buffer) {
        this.buffer = (byte[]) j_2.d(buffer);
    }

    @Override
    public void a() {

    }

    @Override
    public Class b() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return buffer;
    }

    @Override
    public int getSize() {
        return buffer.length;
    }
}
