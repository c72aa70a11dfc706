package com.sybelix.customer.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.sybelix.customer.R;
import com.sybelix.customer.util.SessionUtil;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.jpush.PushManager;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.AgreementNavigator;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.ConfirmDialog;
import com.sybelix.customer.ui.widget.Switch;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/**
 * 系统设置Activity
 * 
 */
public class SettingActivity extends BaseActivity4 {

	@Override
	protected void initTitleBar() {
		setLeftIcon(R.drawable.common_left_arrow_ic);
		setTopTitle(R.string.setting_title);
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

		findViewById(R.id.setting_id_test).setVisibility(View.GONE);

		// 用户登录状态
		if (SessionUtil.isLoggedIn(this)) {
			modifyPwd.setVisibility(View.VISIBLE);
			exit.setVisibility(View.VISIBLE);
		} else {
			modifyPwd.setVisibility(View.GONE);
			exit.setVisibility(View.GONE);
		}

		if (OuerApplication.preferences.getEnabledImage()) {
			switchButton.setChecked(false);
		} else {
			switchButton.setChecked(true);
		}

		// 是否打开测试入口
		if (AppConfig.DEBUG) {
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
		AgreementNavigator.goModifyPassword((Context) this);
	}

	// 退出登录
	private void logout() {
		PushManager.getInstance().setAlias(this, "quite001");
		PushManager.getInstance().setAlias(this, "quite001");
		final ConfirmDialog confirmDialog = new ConfirmDialog(SettingActivity.this, R.style.dialog,
				9);
		confirmDialog.show();
		confirmDialog
				.setListener(new ConfirmDialog.ConfirmDialogListener() {

					@Override
					public void onConfirm() {
						OuerApplication.ouerFuture
								.exitLogin(new OuerFutureListener(
										SettingActivity.this) {
									@Override
									public void onComplete(AgnettyResult result) {
										super.onComplete(result);
										finish();
										SessionUtil.setLoggedIn(SettingActivity.this,
												false);
										net.tsz.afinal.c.a.a.b_2.getInstance()
												.a();
										net.tsz.afinal.a_2.getInstance().e();
									}
								});
					}

					@Override
					public void onCancel() {

					}
				});
	}

	// 开启测试页面
	private void openTestPage() {
		AgreementNavigator.goTest((Context) this);
	}
}
