/*
 * Handles an order notification opened from a push message. If the user is not logged in, login
 * runs first. Once login reports RESULT_OK in onActivityResult, checkPendingOrder runs again. It
 * then shows a dialog built from the intent's content text and serialized order info, and
 * confirming opens the order detail screen.
 */
package com.sybelix.customer.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.OrderDetailActivity;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.torbeno.android.agnetty.utils.StringUtil;

public class JPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 32 must match the case handled in onActivityResult.
        if (!SettingUtil.getSetting_isLogin(this)) {
            startActivityForResult(new Intent(this, LoginAcivity.class), 32);
        } else {
            checkPendingOrder();
        }
    }

    private void checkPendingOrder() {
        String content = getIntent().getStringExtra("content");
        final OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
        // Both extras are required; a null order info or blank content skips the dialog.
        if (orderInfo != null && StringUtil.isNotBlank(content)) {
            showOrderDialog(orderInfo, content);
        }
    }

    private void showOrderDialog(final OrderInfo orderInfo, String content) {
        CenterDialog dialog = new CenterDialog(this, R.style.dialog, 13, content);

        dialog.setListener(new CenterDialog.CenterListener() {
            @Override
            public void sure() {
                Intent intent = new Intent(JPushActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_info", orderInfo);
                // NEW_TASK together with CLEAR_TOP clears the screens above an existing order
                // detail instance in its task instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Both dialog buttons finish this screen, so it does not remain after the user's
                // choice.
                finish();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes the pending order; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 32:
                    checkPendingOrder();
                    break;
                default:
                    break;
            }
        }
    }
}
