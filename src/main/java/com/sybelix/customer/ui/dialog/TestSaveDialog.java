/*
 * A confirmation dialog with a gray tip text and confirm/cancel buttons. Confirm closes it, makes
 * TestActivity apply its settings and then ends the app's process; cancel only closes it.
 */
package com.sybelix.customer.ui.dialog;

import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.activity.TestActivity;
import com.sybelix.customer.ui.base.BaseDialog;
import com.sybelix.customer.ui.base.BaseFragmentDialog;

public class TestSaveDialog extends BaseFragmentDialog {
	private TestActivity mActivity;
	
	public TestSaveDialog(TestActivity context) {
		super(context);
		mActivity = context;
	}

	@Override
	protected void initLayout() {
		TextView tv = new TextView(mActivity);
		tv.setText(R.string.test_save_tips);
		tv.setTextColor(mActivity.getResources().getColor(R.color.common_normal_gray));
		// TextView.setTextSize(float) uses scaled pixels (sp) as its unit.
		tv.setTextSize(16);
		setContentView(tv);
	}

	@Override
	protected void initViews() {
		showTitle(R.string.test_save_title);
		showDouble(R.string.common_confirm, R.string.common_cancel);
		setOnDoubleListener(new BaseDialog.OnLeftListener() {
			@Override
			public void onLeft() {
				cancel();
				// Settings must be applied before the process is killed, since nothing runs after
				// killProcess takes effect.
				mActivity.applySettings();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		}, new BaseDialog.OnRightListener() {
			@Override
			public void onRight() {
				cancel();
			}
		});
	}
}
