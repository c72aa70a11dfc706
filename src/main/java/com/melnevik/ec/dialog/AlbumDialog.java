/*
 * Translucent, non-cancelable dialog that opens the album as soon as its view exists and reports
 * the outcome on the current activity's event bus. A picked image is resolved to a file path,
 * processed by PhotoUtil, and posted as a one-item Uri list in a PictureEvent. A cancel, an empty
 * result or a processing error instead posts a PictureEvent with null. The dialog closes itself
 * after posting.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melnevik.ec.event.PictureEvent;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.res.LayoutRes;
import util.PhotoUtil;
import util.UriUtil;

public class AlbumDialog extends DialogFragment {

    public static AlbumDialog newInstance() {
        Bundle bundle = new Bundle();
        AlbumDialog dialog = new AlbumDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void uploadFile(File file) {
        // PhotoUtil calls onFileReady with the processed file, or calls onError on failure, and
        // onError is reported as a cancel.
        PhotoUtil.processFile(file, (ISuccess<File>) this::onFileReady, this::onError);
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Blocking outside taps and back presses keeps the dialog open until an album result
        // arrives.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void onError(Throwable throwable) {
        notifyCancel();
    }

    private void notifyCancel() {
        // Posts to the current activity's scope, and the null list tells listeners that no picture
        // was chosen.
        EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).post(new PictureEvent(null));

        dismissAllowingStateLoss();
    }

    private void onFileReady(File file) {
        List<Uri> uriList = new ArrayList<>();
        uriList.add(Uri.fromFile(file));

        EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).post(new PictureEvent(uriList));

        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 6, the one passed to openAlbum in onViewCreated, together with
        // RESULT_OK counts as a pick. Anything else is treated as a cancel.
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            // A result intent without a Uri is treated as a cancel.
            if (data.getData() == null) {
                notifyCancel();
                dismissAllowingStateLoss();
                return;
            }

            // UriUtil converts the returned Uri into a filesystem path for the File.
            String filePath = UriUtil.getPath(getActivity(), data.getData());
            File selectedFile = new File(filePath);
            uploadFile(selectedFile);


        } else {
            notifyCancel();
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A translucent theme with no title keeps the host screen visible while the album is open.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_photo, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initWindow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 6 is the request code checked in onActivityResult
        PhotoUtil.openAlbum(this, 6);
    }
}
