/*
 * Starts the camera app with an output file and hands the captured file to FileUtil to be prepared
 * for upload. startCamera comes first. processPhoto is for the file once the fragment's
 * onActivityResult reports the same requestCode.
 */
package util;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;

import app.util.FileUriUtil;
import app.util.FileUtil;

/**
 * Taking a photo with the camera app and preparing it for upload.
 */
public class CameraUtil {

    /**
     * Starts the camera app writing into the file; the result comes back to the fragment's
     * onActivityResult.
     */
    public static void startCamera(Fragment fragment, File photoFile, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the full image into photoFile, reached through
        // the URI FileUriUtil builds.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtil.getFileUri(photoFile));
        // The write grant lets the camera app, a different process, write through that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands over the photo as it is when small, otherwise compressed.
     */
    public static void processPhoto(File file, ISuccess success, IError error) {
        FileUtil.saveOrCompress(file, success, error);
    }
}
