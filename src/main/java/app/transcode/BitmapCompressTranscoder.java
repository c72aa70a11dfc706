/*
 * Turns a Bitmap resource into an encoded byte array. It compresses the bitmap with the configured
 * format and quality, releases the source resource, and wraps the bytes in a ByteArrayFetcher.
 */
package app.transcode;

import android.graphics.Bitmap;

import buffer.ByteArrayFetcher;

import options.Options;

import engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapCompressTranscoder implements ResourceTranscoder {
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * Defaults to JPEG at quality 100.
     */
    public BitmapCompressTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.format = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(this.format, this.quality, byteArrayOutputStream);
        // The source resource is recycled as soon as its bytes have been written, so the caller
        // must not use it after transcode returns.
        resource.recycle();
        return new ByteArrayFetcher(byteArrayOutputStream.toByteArray());
    }
}
