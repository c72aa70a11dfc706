/*
 * Shows the settings screen. It sets the image-loading switch from the saved preference, shows the
 * change-password and logout entries only when SettingUtil reports a logged-in user, and shows the
 * test entry root only when AppConfig.isDebug is set. Logging out asks for confirmation, calls the
 * server, and only after that succeeds clears the login flag, the cart table and the stored
 * addresses.
 */
package com.sybelix.customer.ui.activity;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.jpush.JpushUtils;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.CenterDialog;
import android.widget.Switch;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/**
 * 系统设置Activity
 * 
 */
public class SettingActivity extends BaseActivity4 {

	@Override
	protected void initTitleBar() {
		setBackButton(R.drawable.common_left_arrow_ic);
		setTitleText(R.string.setting_title);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initViews() {
		LinearLayout modifyPwd = (LinearLayout) findViewById(R.id.setting_id_user_root);
		Switch switchButton = (Switch) findViewById(R.id.setting_id_switch);
		LinearLayout openTest = (LinearLayout) findViewById(R.id.setting_id_test_root);
		Button exit = (Button) findViewById(R.id.setting_id_exit);

		findViewById(R.id.setting_id_modify_passwd).setOnClickListener(this);
		exit.setOnClickListener(this);
		findViewById(R.id.setting_id_test).setOnClickListener(this);

		// The test button itself is always hidden here, even when its debug-only container below
		// is made visible.
		findViewById(R.id.setting_id_test).setVisibility(View.GONE);

		// 用户登录状态
		if (SettingUtil.getSetting_isLogin(this)) {
			modifyPwd.setVisibility(View.VISIBLE);
			exit.setVisibility(View.VISIBLE);
		} else {
			modifyPwd.setVisibility(View.GONE);
			exit.setVisibility(View.GONE);
		}

		// The switch is the inverse of the preference: checked means images are disabled, and the
		// listener below writes !isChecked back, keeping the two in step.
		if (OuerApplication.preferences.getEnabledImage()) {
			switchButton.setChecked(false);
		} else {
			switchButton.setChecked(true);
		}

		// 是否打开测试入口
		if (AppConfig.isDebug) {
			openTest.setVisibility(View.VISIBLE);
		} else {
			openTest.setVisibility(View.GONE);
		}

		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				OuerApplication.preferences.setEnableImage(!isChecked);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.setting_id_modify_passwd:
			openModifyPassword();
			break;
		case R.id.setting_id_test:
			openTestPage();
			break;
		case R.id.setting_id_exit:
			logout();
			break;
		default:
			break;
		}
	}

	// 修改密码
	private void openModifyPassword() {
		OuerDispatcher.goResetPwdActivity((Context) this);
	}

	// 退出登录
	private void logout() {
		// The listener is attached after show; both callbacks come from user taps, so it is in
		// place before either can fire.
		final CenterDialog confirmDialog = new CenterDialog(SettingActivity.this, R.style.dialog,
				9);
		confirmDialog.show();
		confirmDialog
				.setListener(new CenterDialog.CenterListener() {

					@Override
					public void sure() {
						// The push alias is replaced before the logout request is sent, whether or
						// not that request succeeds.
						JpushUtils.getInstance().setAlias(SettingActivity.this, "quite001");
						JpushUtils.getInstance().setAlias(SettingActivity.this, "quite001");
						OuerApplication.ouerFuture
								.exitLogin(new OuerFutureListener(
										SettingActivity.this) {
									@Override
									public void onComplete(AgnettyResult result) {
										super.onComplete(result);
										// Local logout state, the cart rows and the saved
										// addresses are cleared only in onComplete, so a failed
										// request leaves the user logged in locally.
										finish();
										SettingUtil.setSetting_isLogin(SettingActivity.this,
												false);
										ShoppingCarDBServiceImpl.getInstance()
												.deletAllProductCars();
										net.tsz.afinal.DBServer.getInstance().clearAddress();
									}
								});
					}

					@Override
					public void cancel() {

					}
				});
	}

	// 开启测试页面
	private void openTestPage() {
		OuerDispatcher.goTestActivity((Context) this);
	}
}
