/*
 * Asks the user to take the update described by UpdateInfo. A forced update offers only a confirm
 * button, while an optional one adds cancel. update() installs a stored package straight away when
 * its MD5 matches the expected one; otherwise it hands over to AppDownloadDialog. Either way this
 * dialog closes.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.UpdateInfo;
import com.sybelix.customer.data.enums.EUpdateCode;
import com.sybelix.customer.ui.base.BaseDialog;
import com.sybelix.customer.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.PackageUtil;
import com.torbeno.android.agnetty.utils.StorageUtil;

import java.io.File;

public class AppUpdateDialog extends BaseDialog {
    private Activity mActivity;
    private UpdateInfo mInfo;

    public AppUpdateDialog(Activity activity, UpdateInfo info) {
        super(activity);
        this.mActivity = activity;
        this.mInfo = info;
    }

    public AppUpdateDialog(Activity activity, UpdateInfo info, int theme) {
        super(activity, theme);
        this.mActivity = activity;
        this.mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A forced update gets one confirm button, so update() is the only action the dialog
        // offers.
        if (mInfo.getUpdateCode() == EUpdateCode.FORCEUPDATE.getValue()) {
            showTitle(R.string.common_update_title);
            showSingle(R.string.common_confirm);
            setOnSingleListener(new OnSingleListener() {

                @Override
                public void onSingle() {
                    update();
                }
            });
        } else {
            showTitle(R.string.common_updateinfo);
            showDouble(R.string.common_cancel, R.string.common_confirm);
            setOnDoubleListener(new OnLeftListener() {

                @Override
                public void onLeft() {
                    cancel();
                }
            }, new OnRightListener() {

                @Override
                public void onRight() {
                    update();
                }
            });
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.dialog_app_update);
    }

    @Override
    protected void initViews() {
        final TextView tvDesc = (TextView) findViewById(R.id.app_update_id_desc);
        // The description is the fixed prefix line followed by the version content from
        // UpdateInfo.
        tvDesc.setText("更新内容为:\n" + mInfo.getVersionContent());
    }

    /**
     * This runs the default back handling and then, for a forced update only, also finishes the
     * owning activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInfo.getUpdateCode() == EUpdateCode.FORCEUPDATE.getValue()) {
            mActivity.finish();
        }
    }

    public void update() {

        // The name hashes the URL together with the version, so each version maps to its own
        // stored file.
        final String fileName = OuerUtil.getMD5(mInfo.getVersionUrl() + mInfo.getVersion()) + ".apk";
        final String filePath = StorageUtil.getFilePath(mActivity, fileName);

        File file = new File(filePath);
        // The package is installed directly only when the file exists and its checksum equals
        // mInfo's MD5; a missing or different file goes to download.
        if (file.exists() && OuerUtil.getMD5(filePath).equals(mInfo.getMd5())) {
            PackageUtil.installApk(mContext, filePath);
            cancel();
            // After a direct install, a forced update also finishes the activity, matching what
            // AppDownloadDialog does on cancel.
            if (mInfo.getUpdateCode() == EUpdateCode.FORCEUPDATE.getValue()) {
                mActivity.finish();
            }
        } else {
            // The download dialog takes over from here, including finishing the activity for
            // forced updates when it is cancelled.
            AppDownloadDialog dialog = new AppDownloadDialog(mActivity, mInfo);
            dialog.show();
            cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down events are consumed by returning true and are not passed to the base
        // class; other keys go through normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
