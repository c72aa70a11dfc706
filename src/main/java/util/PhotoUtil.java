/*
 * Opens the system picker on the shared media store's images and passes a chosen file on to
 * FileUtil, the same step CameraUtil uses for photos.
 */
package util;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;

import app.util.FileUtil;

/**
 * Picking a photo from the album and preparing it for upload.
 */
public class PhotoUtil {

    /**
     * Opens the album; the picked image comes back to the fragment's onActivityResult.
     */
    public static void openAlbum(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result intent carries the picked item's URI, not a File, so it has to become a file
        // before processFile.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands over the file as it is when small, otherwise compressed.
     */
    public static void processFile(File file, ISuccess success, IError error) {
        FileUtil.saveOrCompress(file, success, error);
    }
}
