/*
 * Glide bitmap transformation that first center-crops the source to the requested size and then
 * has setFillet paint it into a new ARGB_8888 bitmap through a BitmapShader. A rounded rectangle
 * is drawn over the whole area. Any corner that is turned off is then patched back to a square.
 * The radius is fixed in pixels at construction, so every image this instance handles gets the
 * same corner size.
 */
package com.melnevik.ec.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds chosen corners of a center-cropped image; each instance keeps its own corner flags and
 * radius.
 */
public class GlideRoundTransform extends BitmapTransformation{
    /**
     * Corner radius in pixels, not dp. It is used both as the arc radius and as the side of each
     * square corner patch.
     */
    private float radius = 0;
    /**
     * Each flag is true when that corner should be rounded and false when it should stay square.
     */
    private boolean leftTop;
    private boolean rightTop;
    private boolean rightBottom;
    private boolean leftBottom;

    public GlideRoundTransform(float dp) {

        this(true, true, true, true, dp);

    }

    public GlideRoundTransform(boolean lt, boolean rt, boolean rb, boolean lb, float dp) {
        leftTop = lt;
        rightTop = rt;
        rightBottom = rb;
        leftBottom = lb;
        // Density comes from the system display metrics rather than a specific context. For
        // example, 8 dp at density 3.0 gives a radius of 24 px.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radius = dp * scale ;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut at the final outWidth by outHeight size and
        // not on the uncropped source.
        Bitmap transform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return setFillet(pool, transform);

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap setFillet(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // A pooled bitmap of the same size is reused when the pool has one; otherwise the next
        // lines allocate a fresh one.
        Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Corners that should stay square are painted over with a plain rectangle
        if (!leftTop) {
            // The patch uses the same shader paint, so it shows the image's own pixels. Its
            // radius-by-radius square exactly covers the area the arc left transparent.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, bitmap.getHeight() - radius, radius, bitmap.getHeight(), paint);
        }
        if (!rightTop) {
            canvas.drawRect(bitmap.getWidth() - radius, 0, bitmap.getWidth(), radius, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(bitmap.getWidth() - radius, bitmap.getHeight() - radius, bitmap.getWidth(), bitmap.getHeight(), paint);
        }
        return output;
    }


}
