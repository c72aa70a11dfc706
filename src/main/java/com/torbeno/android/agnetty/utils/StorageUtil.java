/*
 * Builds paths under the app's cache and files directories and reads text assets. Failures while
 * reading an asset return null instead of throwing.
 */
package com.torbeno.android.agnetty.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * App file locations and asset reading.
 */
public class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Creates (if needed) and returns a numbered folder under the app's cache dir.
     */
    public static String createFileDir(Context context, int type) {
        // Type 3 gives the folder dir3 under the cache dir. The mkdirs result is ignored, since
        // the folder may already exist.
        File dir = new File(context.getCacheDir(), "dir" + type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFilePath(Context context, String fileName) {
        // External storage may be unavailable, which gives null, so the internal files dir is used
        // instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    public static String createFilePath(Context context, String fileName) {
        File file = new File(getFilePath(context, fileName));
        // Creates the folders a nested name needs. For example, "a/b.apk" creates the folder a.
        file.getParentFile().mkdirs();
        return file.getAbsolutePath();
    }

    public static String readFromAsset(String name, Context context) {
        // Try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // A missing asset or a read error returns null, not an empty string.
            return null;
        }
    }
}
