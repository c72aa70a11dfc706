/*
 * Logs a user in with phone number and password and reports success to the calling screen through
 * setResult. Input is checked locally in a fixed order: phone blank, phone format, password empty,
 * password format. Only then is the MD5 of the password sent through the application-wide future.
 * A successful login registers push alias and tag with the customer id and finishes. A failure
 * records the logged-out state through SettingUtil. Registration opens with request code 281, and
 * its OK result fills both fields and logs in again with login(false).
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.utils.ValidateUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.LoginResult;
import com.sybelix.customer.data.bean.resp.LoginResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.jpush.JpushUtils;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity2;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;

public class LoginAcivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * 手机号码
     */
    private EditText phoneInput;
    /**
     * 密码
     */
    private EditText passwordInput;

    @Override
    protected void initLayout() {
        setContentView(R.layout.customer_login);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.login_id_cancel).setOnClickListener(this);
        findViewById(R.id.login_id_login).setOnClickListener(this);
        findViewById(R.id.login_id_register).setOnClickListener(this);
        findViewById(R.id.login_id_forget).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.login_id_phone);
        passwordInput = (EditText) findViewById(R.id.login_id_passwd);
        // The done action in either field logs in the same way as the login button. Returning
        // false keeps the default editor handling.
        phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login(true);
                }
                return false;
            }
        });
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login(true);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_id_cancel:
                cancelLogin();
                break;
            case R.id.login_id_login:
                login(true);
                break;
            case R.id.login_id_register:
                openRegister();
                break;
            case R.id.login_id_forget:
                openForgetPassword();
                break;
        }
    }

    /**
     * 直接返回登录前的页面
     */
    private void cancelLogin() {
        // The keyboard is hidden before finishing so it does not remain over the screen
        // underneath.
        ActivityUtil.hideKeyboard(this);
        finish();
    }

    /**
     * 登录
     */
    private void login(final boolean isLoginResult) {
        // 1、验证手机号
        String phone = phoneInput.getText().toString().trim();
        // Each failed check toasts and moves focus to the offending field, and later checks are
        // skipped. For example, a blank phone never reaches the password checks.
        if (StringUtil.isBlank(phone)) {
            ToastUtil.getInstance(this).toast(R.string.login_phone_empty);
            phoneInput.requestFocus();
        } else if (!ValidateUtil.isPhone(phone)) {
            ToastUtil.getInstance(this).toast(R.string.login_phone_error);
            phoneInput.requestFocus();
        } else {
            // 2、验证用户密码
            String password = passwordInput.getText().toString();
            // Unlike the phone, the password is not trimmed, so surrounding spaces count. Only
            // emptiness is tested here; format is checked next.
            if (StringUtil.isEmpty(password)) {
                ToastUtil.getInstance(this).toast(R.string.register_pwd_empty);
                passwordInput.requestFocus();
            } else if (!ValidateUtil.isPassword(password)) {
                ToastUtil.getInstance(this).toast(R.string.user_password_error);
                passwordInput.requestFocus();
            } else {
                // 3、login
                final WaitingDialog dialog = new WaitingDialog(this,
                        R.string.login_logining);
                // The password goes out as its MD5 digest from OuerUtil.getMD5, not as typed.
                final AgnettyFuture future = OuerApplication.ouerFuture.login(
                        phone, OuerUtil.getMD5(password),
                        new OuerFutureListener(LoginAcivity.this) {

                            @Override
                            public void onStart(AgnettyResult result) {
                                super.onStart(result);
                                dialog.show();
                            }

                            @Override
                            public void onComplete(AgnettyResult result) {
                                super.onComplete(result);
                                dialog.cancel();
                                LoginResult loginResult = ((LoginResp) result
                                        .getAttach()).getData();
                                // Push registration runs before setResult and finish, using the
                                // customer id from the login response.
                                registerPush(loginResult.getCustId());
                                // The button and keyboard paths pass true and return an is_login
                                // extra set to true. The automatic login after registration passes
                                // false and returns RESULT_OK with no intent.
                                if (isLoginResult) {
                                    Intent intent = new Intent();
                                    intent.putExtra("is_login", true);
                                    setResult(RESULT_OK, intent);
                                } else {
                                    setResult(RESULT_OK);
                                }
                                finish();
                            }

                            @Override
                            public void onException(AgnettyResult result) {
                                super.onException(result);
                                dialog.cancel();
                                // Any failed login stores the logged-in setting as false, even if
                                // it was true before.
                                SettingUtil.setSetting_isLogin(LoginAcivity.this, false);
                                Exception exception = result.getException();
                                if (exception instanceof OuerException) {
                                    ToastUtil.getInstance(LoginAcivity.this).toast(
                                            exception.getMessage());
                                } else {
                                    // 网络正常但服务器异常
                                    ToastUtil.getInstance(LoginAcivity.this).toast(
                                            R.string.common_server_bug);
                                }
                            }

                            @Override
                            public void onNetUnavaiable(AgnettyResult result) {
                                super.onNetUnavaiable(result);
                                dialog.cancel();
                                ToastUtil.getInstance(mContext).toast(
                                        R.string.common_net_bad);
                            }
                        });
                addFuture(future);
            }
        }

    }

    /**
     * 当登录成功时，注册推送
     *
     * @param userId
     */
    private void registerPush(String userId) {
        // The same customer id is used as both the push alias and the push tag.
        JpushUtils.getInstance().setAlias(this, userId);
        JpushUtils.getInstance().setTag(this, userId);
    }

    /**
     * 注册
     */
    private void openRegister() {
        Intent intent = new Intent(this, CheckPhoneActivity.class);
        // Request code 281 is matched in onActivityResult to log in automatically after
        // registration.
        UiSkipUtil.INSCANCE.showActivity(this, intent, 281);
    }

    /**
     * 忘记密码
     */
    private void openForgetPassword() {
        // Forgot password opens without a request code, so its outcome never comes back through
        // onActivityResult.
        UiSkipUtil.INSCANCE.showActivity(this, FindPwdActivity.class);
    }

    // ----------------------------------处理返回结果

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 281:
                    // 注册返回后自动登录
                    phoneInput.setText(data.getStringExtra("phone"));
                    // The "code" extra goes into the password field, so login(false) runs it
                    // through the same password checks and sends its MD5 as the password.
                    passwordInput.setText(data.getStringExtra("code"));
                    login(false);
                    break;

                default:
                    break;
            }
        }
    }

}
