/*
 * A BaseDialog that shows a tip text in the dialog_waiting layout. Its constructors take the tip
 * either as a string or as a string resource id, with or without a theme.
 */
package com.sybelix.customer.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseDialog;

public class WaitingDialog extends BaseDialog{
	
	private String mTips;
	
	public WaitingDialog(Context context, String tips) {
		super(context);
		mTips = tips;
	}
	
	public WaitingDialog(Context context, int resId) {
		super(context);
		// A resource id of 0 or less is treated as "no tip", and mTips stays null.
		if (resId > 0) {
			mTips = context.getString(resId);
		}
	}
	
	public WaitingDialog(Context context, int resId, int theme) {
		super(context, theme);
		if (resId > 0) {
			mTips = context.getString(resId);
		}
	}
	
	public WaitingDialog(Context context, String tips, int theme) {
		super(context, theme);
		mTips = tips;
	}


	@Override
	protected void initLayout() {
		setContentView(R.layout.dialog_waiting);
	}

	@Override
	protected void initViews() {
		TextView tvTips = (TextView) findViewById(R.id.waiting_id_tips);
		// Shows whatever the constructor stored, which may be null.
		tvTips.setText(mTips);
	}
}
