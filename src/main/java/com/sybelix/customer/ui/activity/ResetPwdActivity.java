/*
 * Lets a logged-in user change the password from three fields: old, new and confirm. The Done key
 * on any field and the reset button both call submit. submit does all the validation, then sends
 * the MD5 hashes of the new and old passwords to resetPwd with the token from
 * OuerApplication.user. The request listener shows a waiting dialog and closes the screen when the
 * server returns a response object.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.resp.ResetPwdResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ValidateUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;

public class ResetPwdActivity extends BaseActivity4 {
        private EditText oldPwdInput;
        private EditText newPwdInput;
        private EditText renewPwdInput;

        @Override
        protected void initTitleBar() {
                setBackButton(R.drawable.common_left_arrow_ic);
                setTitleText(R.string.reset_pwd_title);
        }

        @Override
        protected void initLayout() {
                setContentView(R.layout.activity_reset_pwd);
        }

        @Override
        protected void initViews() {
                oldPwdInput = (EditText) findViewById(R.id.reset_pwd_id_old);
                newPwdInput = (EditText) findViewById(R.id.reset_pwd_id_new);
                renewPwdInput = (EditText) findViewById(R.id.reset_pwd_id_renew);
                // Done on any of the three fields submits. Returning false leaves the key event to
                // the default handling.
                oldPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        submit();
                                }
                                return false;
                        }
                });
                newPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        submit();
                                }
                                return false;
                        }
                });
                renewPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        submit();
                                }
                                return false;
                        }
                });
                // This activity is passed as the click listener, which BaseActivity4 must supply
                // because this class declares no listener interface. onClick below picks out the
                // reset button by id.
                findViewById(R.id.reset_pwd_id_reset).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                super.onClick(v);
                switch (v.getId()) {
                case R.id.reset_pwd_id_reset:
                        submit();
                        break;

                default:
                        break;
                }
        }

        /**
         * Checks run in a fixed order and stop at the first failure, focusing that field. First
         * the three fields are checked for empty, then the old and new formats via
         * ValidateUtil.isPassword, then whether new equals confirm. The confirm field gets no
         * format check of its own; it must match the new password. Example: old filled, new "abc",
         * confirm blank gives the confirm-empty toast before any format check.
         */
        private void submit() {
                String oldPwd = oldPwdInput.getText().toString();
                String newPwd = newPwdInput.getText().toString();
                String renewPwd = renewPwdInput.getText().toString();
                if (StringUtil.isEmpty(oldPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.reset_pwd_old_empty);
                        oldPwdInput.requestFocus();
                } else if (StringUtil.isEmpty(newPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.reset_pwd_new_empty);
                        newPwdInput.requestFocus();
                } else if (StringUtil.isEmpty(renewPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.reset_pwd_renew_empty);
                        renewPwdInput.requestFocus();
                } else if (!ValidateUtil.isPassword(oldPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.user_password_error);
                        oldPwdInput.requestFocus();
                } else if (!ValidateUtil.isPassword(newPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.user_password_error);
                        newPwdInput.requestFocus();
                } else if (!newPwd.equals(renewPwd)) {
                        ToastUtil.getInstance(ResetPwdActivity.this).toast(R.string.reset_pwd_unequal);
                        renewPwdInput.requestFocus();
                } else {
                       
                        // Built with a blank message; it is shown only when the request starts.
                        final WaitingDialog dialog = new WaitingDialog(ResetPwdActivity.this, " ");
                        OuerApplication.user.getName();
                        // Needs a logged-in user in OuerApplication.user. The token is sent with
                        // the hashes, new password first, then old.
                        String token = OuerApplication.user.getToken();
                         AgnettyFuture future = OuerApplication.ouerFuture.resetPwd(OuerUtil.getMD5(newPwd), OuerUtil.getMD5(oldPwd), token, new OuerFutureListener(
                        		 ResetPwdActivity.this) {

                        	// The dialog shows when the request starts, and each terminal callback
                        	// cancels it.
                        	@Override
                        	public void onStart(AgnettyResult result) {
                        		super.onStart(result);
                        		dialog.show();
                        	}

                        	@Override
                        	public void onComplete(AgnettyResult result) {
                        		super.onComplete(result);
                        		dialog.cancel();

                        		// Success is acted on only when the response object is present. A
                        		// null attach just closes the dialog and leaves the screen open
                        		// with no message.
                        		ResetPwdResp resp = (ResetPwdResp) result
                        				.getAttach();
                        		if (resp != null) {
                        			ToastUtil
                        					.getInstance(ResetPwdActivity.this)
                        					.toast(R.string.reset_pwd_success);

                        			finish();
                        		}
                        	}

                        	@Override
                        	public void onException(AgnettyResult result) {
                        		super.onException(result);
                        		dialog.cancel();

                        		// Server errors (OuerException) show their own message; anything
                        		// else shows the generic reset-failure text.
                        		Exception e = result.getException();
                        		if (e != null && e instanceof OuerException) {
                        			ToastUtil
                        					.getInstance(ResetPwdActivity.this)
                        					.toast(e.getMessage());

                        		} else {
                        			ToastUtil
                        					.getInstance(ResetPwdActivity.this)
                        					.toast(R.string.reset_pwd_failure);
                        		}
                        	}

                        	@Override
                        	public void onNetUnavaiable(AgnettyResult result) {
                        		// With no network it only closes the dialog and toasts. The fields
                        		// keep their input for a retry.
                        		super.onNetUnavaiable(result);
                        		dialog.cancel();

                        		ToastUtil
                        				.getInstance(ResetPwdActivity.this)
                        				.toast(R.string.common_net_bad);
                        	}});
                        // Passed to addFuture like the requests on the registration screen.
                        addFuture(future);
                       
                }
                
        }

}
