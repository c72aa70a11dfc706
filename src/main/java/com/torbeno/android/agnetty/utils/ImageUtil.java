/*
 * Scales a bitmap to exactly the requested width and height with filtering on. The aspect ratio is
 * not preserved, and a null bitmap returns null.
 */
package com.torbeno.android.agnetty.utils;

import android.graphics.Bitmap;

/**
 * Bitmap scaling.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
