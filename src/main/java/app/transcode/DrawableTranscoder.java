/*
 * Converts a Drawable resource into bytes by choosing a transcoder based on the drawable's runtime
 * class. Bitmap drawables have their bitmap wrapped through BitmapUtil.obtain with the shared pool
 * and passed to the bitmap transcoder. GIF drawables pass unchanged to the GIF transcoder.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import options.Options;

import engine.Resource;

import pool.BitmapPool;

import bitmap.BitmapUtil;

public final class DrawableTranscoder implements ResourceTranscoder {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder bitmapTranscoder;
    private final ResourceTranscoder gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    /**
     * Returns its argument unchanged, so the GIF branch hands the original drawable resource to
     * the GIF transcoder.
     */
    private static Resource passThrough(Resource resource) {
        return resource;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is pulled out of the drawable and rewrapped, because the bitmap
            // transcoder casts its input to Bitmap rather than Drawable.
            return this.bitmapTranscoder.transcode(BitmapUtil.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.gifTranscoder.transcode(passThrough(resource), options);
        }
        // Any other drawable type yields null, so callers must handle a null result.
        return null;
    }
}
