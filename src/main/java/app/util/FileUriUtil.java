/*
 * Turns a File into a Uri that other apps can open: a FileProvider content Uri from Android N on,
 * and a plain file Uri before that.
 */
package app.util;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.core.AppContext;

// Helper to obtain a shareable Uri for files.
// On Android N+ use FileProvider, otherwise use Uri.fromFile().

abstract public class FileUriUtil {

    public static Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this package with the
            // ".provider" suffix, and the file must lie in one of its configured paths, or
            // getUriForFile throws.
            String authority = AppContext.getApplication().getPackageName() + ".provider";
            return FileProvider.getUriForFile(AppContext.getApplication(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
