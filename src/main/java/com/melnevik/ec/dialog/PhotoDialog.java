/*
 * Opens the camera as soon as it appears to take one photo into a timestamped file in the FileUtil
 * temp directory. The result is reported as a PictureEvent on the current activity's event bus,
 * and the dialog then closes. The file path survives recreation through the saved state, so
 * onActivityResult can still find the capture. A successful capture goes through
 * CameraUtil.processPhoto and the processed file is posted as a single URI. A cancel, a different
 * request code or a processing error posts a PictureEvent with null.
 */
package com.melnevik.ec.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.res.LayoutRes;
import util.CameraUtil;
import app.util.FileUtil;

import com.melnevik.ec.event.PictureEvent;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;
import java.util.ArrayList;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class PhotoDialog extends DialogFragment {

    /**
     * Where the camera writes its capture; set in launchCamera or restored in onCreate.
     */
    private File photoFile;

    public static PhotoDialog newInstance() {
        final Bundle args = new Bundle();
        final PhotoDialog dialog = new PhotoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        if (savedInstanceState != null) {
            // Restores the path stored by onSaveInstanceState, so a capture started before
            // recreation can still be handled.
            final String path = savedInstanceState.getString("photo_file_path");
            if (path != null) {
                photoFile = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_file_path", photoFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera starts as soon as the view first exists, with no user action. A recreated
        // view keeps waiting for the result of the capture already in progress.
        if (savedInstanceState == null) {
            launchCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyDialogWindowSize();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5 matches the request code used in launchCamera. A cancel or any other result posts the
        // failure event.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            handleCapturedPhoto(photoFile);
        } else {
            postFailureAndDismiss();
        }
    }

    private void launchCamera() {
        // The timestamp gives each capture its own file name. The directory is created first so
        // there is somewhere to write, and request code 5 must match the check in
        // onActivityResult.
        final String fileName = System.currentTimeMillis() + ".jpg";
        final String tmpDir = FileUtil.tmpDir;

        FileUtil.ensureDir(new File(tmpDir));

        photoFile = new File(tmpDir, fileName);
        CameraUtil.startCamera(this, photoFile, 5);
    }

    private void handleCapturedPhoto(File file) {
        CameraUtil.processPhoto(
                file,
                (ISuccess<File>) this::onPhotoReady,
                this::onPhotoError
        );
    }

    private void onPhotoError(Throwable throwable) {
        postFailureAndDismiss();
    }

    private void onPhotoReady(File file) {
        // The raw capture is deleted first, then the processed file is posted as a one-element URI
        // list.
        photoFile.delete();
        final ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new PictureEvent(uris));
        dismissAllowingStateLoss();
    }

    private void postFailureAndDismiss() {
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new PictureEvent(null));
        dismissAllowingStateLoss();
    }

    private void applyDialogWindowSize() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // The dialog cannot be cancelled, so it closes only through a path that posts a
        // PictureEvent.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; it is applied again
        // on each resume.
        window.setLayout(-2, -2);
    }

}
