/*
 * Bottom sheet that requests storage permissions for the album row, or camera permission for the
 * photo row, and reports the choice to an ExchangeConfirmListener before closing. A grant reports
 * the row's tag, 0 for album and 1 for camera. A denial, the cancel row or any key press reports
 * null. The photo row is hidden in bindClicks, and the listener from setOnConfirmListener is
 * null-checked on each call and dropped in onDestroyView.
 */
package com.melnevik.ec.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import listener.ExchangeConfirmListener;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.callback.ISuccess;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.FileUtil;
import app.util.PermissionHelper;

public class PicDialog extends BaseBottomSheetDialogFragment {

    TextView photoText;
    TextView albumText;
    TextView cancelText;

    private ExchangeConfirmListener confirmListener;

    public static PicDialog newInstance() {
        final Bundle args = new Bundle();
        final PicDialog dialog = new PicDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_photo;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        photoText = (TextView) findView(ResourceIds.tv_photo);
        albumText = (TextView) findView(ResourceIds.tv_album);
        cancelText = (TextView) findView(ResourceIds.tv_cancel);
        bindClicks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        confirmListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside touches and the default cancel are disabled, so every exit goes through the
        // listener.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);

            // The listener handles every key event, not only back, and consumes it.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onBackKey(dialog, keyCode, event));
        }
    }

    /**
     * Treated as a cancel: reports null, closes the sheet, and returns true to stop further
     * handling.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (confirmListener != null) {
            confirmListener.onConfirm(null);
        }
        dismissAllowingStateLoss();
        return true;
    }

    public void setOnConfirmListener(ExchangeConfirmListener l) {
        this.confirmListener = l;
    }

    private void bindClicks() {
        albumText.setOnClickListener(this::onAlbumButtonClick);
        photoText.setOnClickListener(this::onPhotoButtonClick);
        // Hidden, so only the album and cancel rows can be used.
        photoText.setVisibility(View.GONE);
        cancelText.setOnClickListener(this::onCancelButtonClick);
    }

    private void onAlbumButtonClick(View v) {
        requestStoragePermission(v);
    }

    private void onPhotoButtonClick(View v) {
        requestCameraPermission(v);
    }

    private void requestStoragePermission(View v) {
        // Tag 0 reaches the listener only when both storage permissions are granted.
        requestPermissions(
                0,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    private void requestCameraPermission(View v) {
        requestPermissions(1, "android.permission.CAMERA");
    }

    private void onCancelButtonClick(View v) {
        onCancel(v);
    }

    /**
     * Each lambda carries its tag through, so the result knows which row started the request.
     */
    private void requestPermissions(int tag, String... permissions) {
        PermissionHelper.request(
                (ISuccess<Boolean>) granted -> onPermissionResult(tag, granted),
                permissions
        );
    }

    private void onPermissionResult(int tag, Boolean granted) {
        // On a grant the listener receives the tag before the temp directory is cleared; a denial
        // shows a toast and reports null. Either way the sheet closes afterwards.
        if (granted) {
            if (confirmListener != null) {
                confirmListener.onConfirm(tag);
            }
            FileUtil.clearTmpDir();
        } else {
            ToastUtils.showShort("授权未允许");
            if (confirmListener != null) {
                confirmListener.onConfirm(null);
            }
        }

        dismissAllowingStateLoss();
    }

    private void onCancel(View v) {
        if (confirmListener != null) {
            confirmListener.onConfirm(null);
        }
        dismissAllowingStateLoss();
    }

}
