/*
 * Lets a user who has forgotten their password enter the SMS code sent to a phone number and set a
 * new password. The phone comes from the "phone" intent extra, and a 90-second resend countdown
 * starts as soon as the activity is created. The countdown state lives in countdownValue and
 * countdownFuture, and it is shared by the resend button, the code request and the countdown
 * ticks. submit checks all fields locally, then sends the phone, the code and the MD5 of the
 * password, and on success closes both this screen and FindPwdActivity.currentActivity.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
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

/**
 * 忘记密码 设置密码
 */
public class SetPwdActivity extends BaseActivity3 {

	private TextView phoneHintView;
	private EditText codeInput;
	private EditText pwdInput;
	private EditText repwdInput;
	private TextView codeCounterView;

	/**
	 * Read once in init from the intent and used both for the hint text and for every request.
	 */
	private String phone;
	// 倒计时时长
	public static final int CODE_COUNTDOWN_SECONDS = 90;
	// 计时器Future
	private AgnettyFuture countdownFuture;
	// 倒计时数
	private Integer countdownValue;

	/**
	 * 是否还没有获取过验证码
	 */
	private boolean codeNotSent = false;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// The extra is read as a Serializable and cast, so a non-String value here would fail with
		// a ClassCastException.
		phone = (String) getIntent().getSerializableExtra("phone");
		codeNotSent = true;
	}

	@Override
	protected void initTitleBar() {
		setTitleText(R.string.forget_pwd_title);
		setBackButton(R.drawable.common_left_arrow_ic,
				new BackClickListener() {
					@Override
					public void onBackClick() {
						ActivityUtil.hideKeyboard(SetPwdActivity.this);
						finish();
					}
				});
	}
	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_set_pwd);
	}

	@Override
	protected void initViews() {
		codeInput = (EditText) findViewById(R.id.forget_id_code);
		codeCounterView = (TextView) findViewById(R.id.forget_id_counter);
		pwdInput = (EditText) findViewById(R.id.forget_id_pwd);
		repwdInput = (EditText) findViewById(R.id.forget_id_repwd);
		phoneHintView = (TextView) findViewById(R.id.register_id_sendPhone);


		codeCounterView.setOnClickListener(this);
		findViewById(R.id.forget_id_ensure).setOnClickListener(this);

		codeInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView view, int actionId,
							KeyEvent event) {
						// Each field submits on the keyboard's Done action; returning false leaves
						// the default IME handling in place.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							submit();
						}
						return false;
					}
				});

		pwdInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView view, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							submit();
						}
						return false;
					}
				});
		repwdInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView view, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							submit();
						}
						return false;
					}
				});

		phoneHintView.setText("已发送验证短信到号码 " + phone);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startCountdown changes codeCounterView, so it must run only after that view has been
		// found.
		startCountdown();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.forget_id_counter:
			getCode();
			break;
		case R.id.forget_id_ensure:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * 设置密码
	 */
	private void submit() {
		// Only the code is trimmed, so spaces in either password field count toward validation and
		// toward the equality check.
		String code = codeInput.getText().toString().trim();
		String pwd = pwdInput.getText().toString();
		String repwd = repwdInput.getText().toString();

		if (StringUtil.isBlank(code)) {
			ToastUtil.getInstance(this).toast(R.string.forget_code_empty);
			codeInput.requestFocus();
			return;
		}
		// The checks run in a fixed order and stop at the first failure, focusing that field; for
		// example a 5-digit code never reaches the password checks.
		if (code.length() != 6) {
			ToastUtil.getInstance(this).toast(R.string.register_code_error);
			codeInput.requestFocus();
			return;
		}
		if (StringUtil.isEmpty(pwd)) {
			ToastUtil.getInstance(this).toast(R.string.forget_pwd_empty);
			pwdInput.requestFocus();
			return;
		}
		if (!ValidateUtil.isPassword(pwd)) {
			ToastUtil.getInstance(this).toast(R.string.forget_pwd_error);
			pwdInput.requestFocus();
			return;
		}
		if (StringUtil.isEmpty(repwd)) {
			ToastUtil.getInstance(this).toast(R.string.forget_repwd_empty);
			repwdInput.requestFocus();
			return;
		}
		if (!ValidateUtil.isPassword(repwd)) {
			ToastUtil.getInstance(this).toast(R.string.forget_repwd_error);
			repwdInput.requestFocus();
			return;
		}
		if (!pwd.equals(repwd)) {
			ToastUtil.getInstance(this).toast(R.string.forget_pwd_repwd_unequal);
			repwdInput.requestFocus();
			return;
		}

		final WaitingDialog dialog = new WaitingDialog(this, R.string.forget_setting);
		// The password is hashed with OuerUtil.getMD5 before sending; the plain text never goes
		// into the request.
		AgnettyFuture future = OuerApplication.ouerFuture.setPwd(phone, code, OuerUtil.getMD5(pwd), new OuerFutureListener(SetPwdActivity.this) {
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				dialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				dialog.cancel();
				ToastUtil.getInstance(SetPwdActivity.this).toast(R.string.forget_success);
				setResult(RESULT_OK);
				// The static FindPwdActivity.currentActivity is finished as well, so a successful
				// reset leaves the whole forgot-password flow, not just this screen.
				FindPwdActivity.currentActivity.finish();
				finish();
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				dialog.cancel();

				Exception exception = result.getException();
				if (exception instanceof OuerException) {
					ToastUtil.getInstance(SetPwdActivity.this).toast(exception.getMessage());
					//是否重置验证码框
					if ("VERIFCODE_INPUT_ERROR".equals(((OuerException) exception).getErrorCode())) {
						codeInput.setText("");
					}
				} else {
					ToastUtil.getInstance(SetPwdActivity.this).toast(R.string.forget_failure);
				}
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				dialog.cancel();
				ToastUtil.getInstance(SetPwdActivity.this).toast(R.string.common_net_bad);
			}
		});
		// Registering with addFuture ties the request to this activity's base class, alongside the
		// countdown future.
		addFuture(future);
	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		final WaitingDialog dialog = new WaitingDialog(this, R.string.forget_setting);
		AgnettyFuture future = OuerApplication.ouerFuture.getCode(phone, AppConfig.ApiParamKeys.FORGET_PWD, new OuerFutureListener(SetPwdActivity.this) {
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				dialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				// startCountdown does nothing while countdownValue is still non-null, so a resend
				// during a running countdown does not restart it.
				startCountdown();
				dialog.cancel();
				phoneHintView.setText("已发送验证短信到号码 " + phone);
				/**
				 * 自动填写验证码
				 */
				if ((result.getAttach() + "").equals("null") || !StringUtil.isNotBlank(result.getAttach() + "")) {
				} else {
					codeInput.setText(result.getAttach() + "");
				}

			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				// On failure the resend button is re-enabled and the timer future is cancelled, so
				// the user can ask again at once.
				codeCounterView.setEnabled(true);
				codeCounterView.setClickable(true);
				cancelCountdown();
				dialog.cancel();
				Exception exception = result.getException();
				if (exception instanceof OuerException) {
					// When the send limit is hit, the button is coloured red and relabelled as
					// well as showing the server message.
					if ("SEND_LIMIT_MAX_ERROR".equals(((OuerException) exception).getErrorCode())) {
						codeCounterView.setBackgroundColor(Color.RED);
						codeCounterView.setText("重新获取");
					}
					ToastUtil.getInstance(SetPwdActivity.this).toast(exception.getMessage());
				} else {
					ToastUtil.getInstance(SetPwdActivity.this).toast(R.string.forget_failure);
				}
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				codeCounterView.setEnabled(true);
				codeCounterView.setClickable(true);
				dialog.cancel();
				cancelCountdown();
				ToastUtil.getInstance(SetPwdActivity.this).toast(R.string.common_net_bad);
			}

		});
		addFuture(future);
	}

	/**
	 * 启动倒计时
	 */
	private void startCountdown() {
		if (countdownValue == null) {
			codeNotSent = false;
			// Example trace: the value starts at 90 and each tick shows the current value and then
			// decrements it, so the label reads 90 down to 2. The tick that finds 1 resets the
			// value to null and re-enables the button.
			countdownValue = CODE_COUNTDOWN_SECONDS;
			codeCounterView.setEnabled(false);
			codeCounterView.setClickable(false);
			// The tag mirrors the remaining seconds after each tick's decrement.
			codeCounterView.setTag(CODE_COUNTDOWN_SECONDS);
			countdownFuture = OuerApplication.ouerFuture.schedule(0, 1000, CODE_COUNTDOWN_SECONDS,
					new OuerFutureListener(SetPwdActivity.this) {
						@Override
						public void onComplete(AgnettyResult result) {
							super.onComplete(result);
							if (countdownValue == 1) {
								// 计时结束
								countdownValue = null;
								codeCounterView.setText(R.string.forget_reget_code);
								codeCounterView.setEnabled(true);
								codeCounterView.setClickable(true);
								codeCounterView.setTag(CODE_COUNTDOWN_SECONDS);

							} else {
								codeCounterView.setEnabled(false);
								codeCounterView.setClickable(false);
								codeCounterView.setText(getString(
										R.string.forget_remaind_second,
										countdownValue));
								codeCounterView.setTag(countdownValue = countdownValue - 1);
							}
						}
					});
			addFuture(countdownFuture);
		}
	}

	/**
	 * 取消倒计时
	 */
	private void cancelCountdown() {
		// Only the scheduled future is cancelled here; countdownValue is not reset.
		if (countdownFuture != null) {
			countdownFuture.cancel();
		}
	}

}
