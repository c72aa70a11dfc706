/*
 * Produces a byte-array resource from a GifDrawable by copying the ByteBuffer the drawable returns
 * into a byte array with ByteBufferUtil.toBytes.
 */
package app.transcode;

import app.io.ByteBufferUtil;

import buffer.ByteArrayFetcher;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import options.Options;

import engine.Resource;

import java.nio.ByteBuffer;

public class GifDrawableTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).c();
        return new ByteArrayFetcher(ByteBufferUtil.toBytes(buffer));
    }
}
