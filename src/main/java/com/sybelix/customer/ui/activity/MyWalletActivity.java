/*
 * Shows the user's wallet figures. On every onStart it requests the wallet with the current user's
 * token and shows a waiting dialog while the request runs. On completion it keeps the returned
 * MyWallet in the wallet field and writes the score and unused coupon count into two text views.
 * On network or server errors it writes failure text instead. Two clickable rows open the points
 * page and the coupon page, and the coupon page receives the count from the wallet loaded last.
 */
package com.sybelix.customer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.MyWallet;
import com.sybelix.customer.data.bean.resp.MyWalletResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class MyWalletActivity extends BaseActivity4 {

    private TextView scoreText, cashText;
    /**
     * Starts as a fresh MyWallet so openCouponPage can read a count before any response arrives;
     * it is replaced only when a response carries non-null data.
     */
    private MyWallet wallet = new MyWallet();

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.user_titles);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Reloading here, not only at creation, refreshes the figures each time the user comes back
     * from the points or coupon page.
     */
    @Override
    public void onStart() {
        super.onStart();
        getIntegral();
    }

    @Override
    protected void initViews() {
        // Both rows call this activity's onClick, which tells them apart by view id.
        findViewById(R.id.user_id_score).setOnClickListener(this);
        findViewById(R.id.user_id_cash).setOnClickListener(this);
        scoreText = (TextView) findViewById(R.id.user_id_integral);
        cashText = (TextView) findViewById(R.id.user_id_integral_cash);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_id_score:
                openScorePage();
                break;

            case R.id.user_id_cash:
                openCouponPage();
                break;
        }
    }

    private void openScorePage() {
        OuerDispatcher.goIntegralActivity(this);
    }

    private void openCouponPage() {
        // The count comes from the latest successful load, or from the initial empty MyWallet if
        // no response has arrived yet.
        OuerDispatcher.goIntegraCosh(this, wallet.getUnusedCouponCount());
    }

    private void getIntegral() {
        // A new dialog is made for each request and captured by the listener; the completion,
        // no-network and exception callbacks each cancel it.
        final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.wallet_more_info);
        addFuture(OuerApplication.ouerFuture.getMyWallet(OuerApplication.user.getToken(),
                new OuerFutureListener(this) {

                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                        loadingDialog.show();
                    }

                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        loadingDialog.cancel();
                        MyWalletResp attach = (MyWalletResp) result.getAttach();
                        MyWallet data = attach.getData();
                        // A response without data keeps the previous wallet, so an empty reply
                        // does not wipe out figures that were already loaded.
                        if (data != null) {
                            wallet = data;
                        }
                        Intent intent = new Intent();
                        // The colour is set even on an unsuccessful reply, and in that case the
                        // two texts keep their earlier content.
                        scoreText.setTextColor(Color.RED);
                        cashText.setTextColor(Color.RED);
                        // Texts change only when the reply succeeds and has data; for example, an
                        // available score of 120 and 3 unused coupons show as 120 and 3, each
                        // followed by its unit suffix.
                        if (attach.isSuccess() && data != null) {
                            scoreText.setText(wallet.getAvailableScore() + "分");
                            cashText.setText(wallet.getUnusedCouponCount() + "张");
                            // An Intent without action or extras is broadcast through the base
                            // context after each successful load.
                            OuerDispatcher.sendMessageBroadcast(MyWalletActivity.this.getBaseContext(), intent);
                        }
                    }

                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        scoreText.setText(getString(R.string.wallet_more_info_fail));
                        cashText.setText(getString(R.string.wallet_more_info_fail));
                        loadingDialog.cancel();
                        ToastUtil.getInstance(MyWalletActivity.this).toast(R.string.common_net_bad);
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        loadingDialog.cancel();
                        Exception exception = result.getException();
                        // The message of an OuerException is shown as it is; any other exception,
                        // or none, gets the generic string in a long toast.
                        if (exception != null && (exception instanceof OuerException)) {
                            ToastUtil.getInstance(MyWalletActivity.this).toast(exception.getMessage());
                        } else {
                            ToastUtil.getInstance(MyWalletActivity.this).toast(R.string.integral_exception_info, android.widget.Toast.LENGTH_LONG);
                        }

                        scoreText.setText(getString(R.string.wallet_more_info_fail));
                        cashText.setText(getString(R.string.wallet_more_info_fail));

                    }

                }));
    }

}
