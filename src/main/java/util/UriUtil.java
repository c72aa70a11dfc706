/*
 * Turns a URI into a filesystem path: a file URI directly, any other by asking the content
 * resolver for the media store's DATA column.
 */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a content or file URI.
 */
public class UriUtil {

    /**
     * A file URI gives its path; a content URI the path the media store has for it, or null.
     */
    public static String getPath(Context context, Uri uri) {
        // Any other scheme, content included, goes to the query below.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor. A null cursor or an empty result falls through to
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
