/*
 * Starts password recovery by validating a phone number and asking the server whether it is
 * registered. For a registered number it then requests a verification code and opens
 * SetPwdActivity with the phone and the returned attachment. Both the next button and the
 * keyboard's done action call submitPhone. The registration check reads its answer inverted: a
 * normal completion means the number is unknown, while an OuerException with code
 * CURRENT_MOBILE_ALREADY_USED means it exists and triggers getCode. getCode reads the phone field
 * again rather than receiving it from submitPhone.
 */
package com.sybelix.customer.ui.activity;

import android.app.Activity;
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
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;

public class FindPwdActivity extends BaseActivity3 {
	/**
	 * Static reference to the latest instance of this screen, set each time initTitleBar runs.
	 */
	public static Activity currentActivity;
	private EditText phoneInput;

	@Override
	protected void initTitleBar() {
		currentActivity = FindPwdActivity.this;
		setTitleText(R.string.forget_pwd_title);
		setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
			@Override
			public void onBackClick() {
				// The keyboard is hidden before finishing so it does not stay open over the
				// previous screen.
				ActivityUtil.hideKeyboard(FindPwdActivity.this);
				finish();
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_forget_pwd);
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText) findViewById(R.id.forget_id_phone);
		findViewById(R.id.forget_id_next).setOnClickListener(this);
		phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId,
										  KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					submitPhone();
				}
				// Returning false lets the default done-action handling still run after
				// submitPhone.
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.forget_id_next:
				submitPhone();
				break;
		}
	}

	private void submitPhone() {
		// The input is trimmed, then checked for blank and then for phone format. Each failure
		// toasts, refocuses the field and sends no request.
		final String phone = phoneInput.getText().toString().trim();
		if (StringUtil.isBlank(phone)) {
			ToastUtil.getInstance(this).toast(R.string.forget_phone_empty);
			phoneInput.requestFocus();
		} else if (!ValidateUtil.isPhone(phone)) {
			ToastUtil.getInstance(this).toast(R.string.forget_phone_error);
			phoneInput.requestFocus();
		} else {
			// 2、判断手机号是否注册
			final AgnettyFuture future = OuerApplication.ouerFuture
					.checkPhone(phone, new OuerFutureListener(this) {

						@Override
						public void onStart(AgnettyResult result) {
							super.onStart(result);
						}

						@Override
						public void onComplete(AgnettyResult result) {
							super.onComplete(result);
							//手机号码没有注册，弹出提示
							ToastUtil.getInstance(FindPwdActivity.this).toast("该号码 "+ phone +" 不存在");
						}

						@Override
						public void onException(AgnettyResult result) {
							super.onException(result);
							Exception exception = result.getException();
							// A failure without an exception object ends here with no message.
							if (exception == null) {
								return;
							}
							// Exceptions that are not OuerException produce no message at all.
							if(exception instanceof OuerException){
								if ("CURRENT_MOBILE_ALREADY_USED".equals(((OuerException) exception).getErrorCode())){
									getCode();
								} else {
									ToastUtil.getInstance(FindPwdActivity.this).toast(R.string.register_check_phone_failure);
								}
							}
						}

						@Override
						public void onNetUnavaiable(AgnettyResult result) {
							super.onNetUnavaiable(result);
							ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
						}
					});
			addFuture(future);
		}
	}

	/**
	 * Keeps its value across getCode calls. It is set only when a response carries a non-blank
	 * attachment, so a later response without one reuses the earlier value, which starts as null.
	 */
	private String attachCode;
	private void getCode () {
		final WaitingDialog dialog = new WaitingDialog(this, R.string.register_registering);
		final String phone = phoneInput.getText().toString().trim();
		final AgnettyFuture future = OuerApplication.ouerFuture.getCode(phone, AppConfig.ApiParamKeys.FIND_PWD_CODE_TYPE,
				new OuerFutureListener(this) {

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						dialog.show();
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						// Concatenating null with "" yields "null", so the first test rejects a
						// null attachment. An attachment such as 123 is stored as "123 ", with a
						// trailing space.
						if(!("" + result.getAttach()).equals("null") && StringUtil.isNotBlank("" + result.getAttach())) {
							attachCode = result.getAttach() + " ";
						}
						dialog.cancel();
						// SetPwdActivity opens even when no attachment came back; attachCode then
						// holds whatever it held before. The extras use the keys "phone" and
						// "attch".
						Intent intent = new Intent(FindPwdActivity.this, SetPwdActivity.class);
						intent.putExtra("phone", phone);
						intent.putExtra("attch", attachCode);
						UiSkipUtil.INSCANCE.showActivity(FindPwdActivity.this, intent);
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						dialog.cancel();
						Exception exception = result.getException();
						// An OuerException message is shown as it is; any other failure falls back
						// to the generic recovery-failure text.
						if (exception instanceof OuerException) {
							ToastUtil.getInstance(FindPwdActivity.this).toast(exception.getMessage());
						} else {
							ToastUtil.getInstance(FindPwdActivity.this).toast(R.string.forget_failure);
						}
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						dialog.cancel();
						ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
					}
				});
		addFuture(future);
	}
}
