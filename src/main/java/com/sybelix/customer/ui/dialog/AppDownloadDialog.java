/*
 * Shows a progress dialog that starts downloading the update package when the dialog starts and
 * writes it to a file named from the MD5 of the version URL. The future's callbacks drive the
 * progress bar and text. On completion the package is installed only if its MD5 equals the one in
 * UpdateInfo; otherwise the file is deleted. Every cancel, whether from the button or from
 * completion, stops the future and, for a forced update, finishes the owning activity.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.UpdateInfo;
import com.sybelix.customer.data.enums.EUpdateCode;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.constant.OuerCst;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseDialog;
import com.sybelix.customer.utils.OuerUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.MD5Util;
import com.torbeno.android.agnetty.utils.PackageUtil;
import com.torbeno.android.agnetty.utils.StorageUtil;

import java.io.File;

public class AppDownloadDialog extends BaseDialog {
    /**
     * The activity is kept for string lookup, the storage path and finishing it on a forced
     * update.
     */
    private Activity mActivity;
    private UpdateInfo mInfo;
    private TextView mTvProgress;
    private ProgressBar mPbProgress;

    public AppDownloadDialog(Activity activity, UpdateInfo info) {
        super(activity);
        this.mActivity = activity;
        this.mInfo = info;
    }

    public AppDownloadDialog(Activity activity, UpdateInfo info, int theme) {
        super(activity, theme);
        this.mActivity = activity;
        this.mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle(R.string.common_download_title);
        // The only button calls cancel(), which runs the cancel listener set in onStart.
        showSingle(R.string.common_cancel);

        setOnSingleListener(new OnSingleListener() {

            @Override
            public void onSingle() {
                cancel();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.dialog_app_download);
    }

    @Override
    protected void initViews() {
        mTvProgress = (TextView) findViewById(R.id.app_download_id_progress);
        mPbProgress = (ProgressBar) findViewById(R.id.app_download_id_progressbar);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The name depends only on the URL, so the same version URL always maps to the same file
        // path.
        String fileName = MD5Util.getStringMD5(mInfo.getVersionUrl()) + ".apk";
        final String filePath = StorageUtil.createFilePath(mActivity, fileName);

        // The request URL is the constant prefix followed by the version URL; the future is final
        // so the cancel listener below can stop it.
        final AgnettyFuture future = OuerApplication.ouerFuture.appDownload(OuerCst.REQUEST_API.UPLOAD_DEBUG + mInfo.getVersionUrl(), filePath,
                new OuerFutureListener(mActivity) {
                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                        mPbProgress.setProgress(0);
                        mTvProgress.setText(mActivity.getString(R.string.common_download_progress, 0));
                    }

                    @Override
                    public void onProgress(AgnettyResult result) {
                        super.onProgress(result);
                        // One value feeds both the bar and the text; for example, 42 sets the bar
                        // to 42 and formats 42 into the progress string.
                        final int progress = result.getProgress();
                        mPbProgress.setProgress(progress);
                        mTvProgress.setText(mActivity.getString(R.string.common_download_progress, progress));
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // Cancelling closes the dialog and also leads to the cancel listener, so a
                        // forced update finishes the activity even when the install is started.
                        AppDownloadDialog.this.cancel();
                        if (OuerUtil.getMD5(filePath).equals(mInfo.getMd5())) {
                            PackageUtil.installApk(mContext, filePath);
                        } else {
                            // A file whose checksum doesn't match is removed and nothing is
                            // installed.
                            new File(filePath).delete();
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        final Exception ex = result.getException();
                        // Only OuerException messages are toasted here; any other exception gets
                        // no toast from this method.
                        if (ex != null && ex instanceof OuerException) {
                            ToastUtil.getInstance(mContext).toast(ex.getMessage());
                        }
                    }
                });
        // This is registered after the download has begun, so any cancel stops that future.
        // Finishing the activity applies only when the update code equals FORCEUPDATE.
        setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                future.cancel();
                if (mInfo.getUpdateCode() == EUpdateCode.FORCEUPDATE.getValue()) {
                    mActivity.finish();
                }
            }
        });
    }
}
