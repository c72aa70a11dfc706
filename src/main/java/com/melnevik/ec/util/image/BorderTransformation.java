/*
 * A Glide transformation that turns a bitmap into a circular image with a ring. The ring width is
 * converted from dp to pixels once, in the constructor. transform draws the image and then the
 * ring on a pooled bitmap. equals, hashCode and updateDiskCacheKey let two instances with equal
 * width and colour share Glide's cache entries.
 */
package com.melnevik.ec.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle and draws a ring of the given width (dp) and colour around it.
 */
public class BorderTransformation extends BitmapTransformation {
    private static final String ID = "com.melnevik.ec.util.image.BorderTransformation";

    private final float borderWidth;
    private final int borderColor;

    public BorderTransformation(Context context, int borderWidthDp, int borderColor) {
        // For example, 2dp at density 3 gives 6px.
        this.borderWidth = borderWidthDp * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output is always square, at the source's shorter side, whatever outWidth and
        // outHeight say; for example, 300×200 gives 200×200.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The image circle stops at the stroke's centre line. With size 200 and width 6 the radius
        // is 97; the stroke then covers 94 to 100, so its outer edge meets the bitmap edge.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation
                && ((BorderTransformation) o).borderWidth == borderWidth
                && ((BorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // The width is scaled by 1000 before truncation so that fractional pixel widths still
        // change the hash; for example, 6.0 adds 6000.
        return ID.hashCode() + (int) (borderWidth * 1000) + borderColor * 31;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes both width and colour, so rings that differ in either get separate disk cache
        // entries.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
