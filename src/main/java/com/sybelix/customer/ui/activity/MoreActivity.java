/*
 * Builds the settings-style "more" screen: a version row, a knowledge web page, an upgrade check,
 * about, a declaration and an optional invoice entry. initViews sets each row's look from locally
 * stored state: a saved update code for the version row and a StatConfig property for the invoice
 * row. onClick routes taps to small helpers, most of which only hand off to OuerDispatcher.
 * checkUpgrade is the only one that talks to the server. It shows a waiting dialog while
 * checkUpgrade runs, then opens AppUpdateDialog or a toast depending on the returned update code.
 */
package com.sybelix.customer.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.status.StatusManager;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.UpdateInfo;
import com.sybelix.customer.data.enums.EPhoneType;
import com.sybelix.customer.data.enums.EUpdateCode;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.dialog.AppUpdateDialog;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.tencent.stat.StatConfig;

public class MoreActivity extends BaseActivity4 {

    /**
     * Shows either a new-version notice in red or the installed version name.
     */
    private TextView versionText;

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.more_title);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_more);
    }

    @Override
    protected void initViews() {
        // Reads the update code saved under "UPCODE_ACTION1"; it is 0 when nothing was ever saved.
        int code = OuerApplication.getInstance().getPreferences().getInt("UPCODE_ACTION1", 0);

        versionText = (TextView) findViewById(R.id.more_id_upgrade_code);
        // Both a forced and a normal update code turn the row into the red notice; any other value
        // shows "v" plus the version name.
        if (EUpdateCode.FORCEUPDATE.getValue() == code || EUpdateCode.UPDATE.getValue() == code) {
            versionText.setText("有新版本");
            versionText.setTextColor(Color.RED);
        } else {
            versionText.setText("当前版本:"+"v" + OuerApplication.appInfo.getVersionName());
        }

        findViewById(R.id.more_id_waterKnowledge).setOnClickListener(this);
        findViewById(R.id.more_id_upgrade_lay).setOnClickListener(this);
        findViewById(R.id.more_id_about).setOnClickListener(this);
        findViewById(R.id.more_id_declare).setOnClickListener(this);

        TextView billView = (TextView) findViewById(R.id.more_id_bill);
        // The invoice row is shown only when the StatConfig custom property "ShowInvoice" equals
        // "1", ignoring case. The fallback "0" hides it.
        String status = StatConfig.getCustomProperty("ShowInvoice", "0");
        if (status.equalsIgnoreCase("1")) {
            billView.setVisibility(View.VISIBLE);
        } else {
            billView.setVisibility(View.GONE);
        }
        // The listener is set in both cases; a hidden row just gets no taps.
        billView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.more_id_waterKnowledge:
                openWaterKnowledge();
                break;
            case R.id.more_id_upgrade_lay:
                checkUpgrade();
                break;
            case R.id.more_id_about:
                openAbout();
                break;
            case R.id.more_id_declare:
                openDeclare();
                break;
            case R.id.more_id_bill:
                openBill();
                break;
        }
    }

    private void openWaterKnowledge() {
        OuerDispatcher.goWebActivity(this, getString(R.string.water_knowledge),
                AppConfig.WATER_KNOWLEDGE_URL, null);

        StatusManager.setStatusFlag("2");
    }

    private void checkUpgrade() {
        // Shown from onStart and cancelled in onComplete, onException and onNetUnavaiable, so each
        // way the request ends closes it.
        final WaitingDialog loading = new WaitingDialog(this, R.string.more_check_upgrade_tips);
        AgnettyFuture future = OuerApplication.ouerFuture.checkUpgrade(OuerApplication.appInfo.getVersionName(), EPhoneType.ANDROID.getValue(),
                OuerApplication.appInfo.getAppChannel(), new OuerFutureListener(this) {

                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                        loading.show();
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        loading.cancel();
                        UpdateInfo updateInfo = (UpdateInfo) result.getAttach();
                        // A null payload closes the waiting dialog and shows nothing else.
                        if (updateInfo == null)
                            return;

                        int updateCode = updateInfo.getUpdateCode();
                        if (updateCode == EUpdateCode.FORCEUPDATE.getValue()) {
                            // A forced code is rewritten to UPDATE before the dialog is built, so
                            // both branches pass AppUpdateDialog the same code.
                            updateInfo.setUpdateCode(EUpdateCode.UPDATE.getValue());
                            AppUpdateDialog dialog = new AppUpdateDialog(MoreActivity.this, updateInfo);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        } else if (updateCode == EUpdateCode.UPDATE.getValue()) {
                            updateInfo.setUpdateCode(EUpdateCode.UPDATE.getValue());
                            AppUpdateDialog dialog = new AppUpdateDialog(MoreActivity.this, updateInfo);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        } else if (updateCode == EUpdateCode.UNUPDATE.getValue()) {
                            ToastUtil.getInstance(MoreActivity.this).toast(R.string.more_check_upgrade_newest);
                        }
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        loading.cancel();
                        Exception e = result.getException();
                        // An OuerException carries a message to show as is; other failures get the
                        // generic check-failed text.
                        if (e instanceof OuerException) {
                            ToastUtil.getInstance(MoreActivity.this).toast(e.getMessage());
                        } else {
                            ToastUtil.getInstance(MoreActivity.this).toast(R.string.more_check_upgrade_failure);
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        loading.cancel();
                    }
                });
        // The request is registered with addFuture on the base activity.
        addFuture(future);
    }

    private void openAbout() {
        OuerDispatcher.goAboutActivity(this);
    }

    private void openDeclare() {
        OuerDispatcher.goDeclareActivity(this);
    }

    private void openBill() {
        OuerDispatcher.goManageInvoiceActivity(this);
    }
}
