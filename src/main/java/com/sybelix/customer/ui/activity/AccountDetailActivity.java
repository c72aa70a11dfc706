/*
 * Shows the current user's nickname on a personal-info screen whose back button finishes the
 * activity.
 */
package com.sybelix.customer.ui.activity;

import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;

/**账户信息界面
 */

public class AccountDetailActivity extends BaseActivity4 {
	private TextView nickText;	//获得账户昵称控件

	@Override
	protected void initTitleBar() {

		setTitleText(R.string.person_info);
		setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
			
			@Override
			public void onBackClick() {
				AccountDetailActivity.this.finish();
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_account_detail);
	}

	@Override
	protected void initViews() {
		nickText = (TextView) findViewById(R.id.user_id_nick);
		// Reads the static OuerApplication.user and calls getName on it without a null check, so a
		// logged-in user must exist before this screen opens.
		nickText.setText(OuerApplication.user.getName());
	}

}
