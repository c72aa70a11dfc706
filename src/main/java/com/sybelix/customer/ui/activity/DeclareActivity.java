/*
 * Shows a disclaimer text read from the app's assets under the title declare_title.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.StorageUtil;

/**
 * 免责声明
 */
public class DeclareActivity extends BaseActivity4 {
	
	private static final String DISCLAIMER_FILE = "disclaimer.txt";
	
	private String disclaimerText;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		
		 // The assets file is read once here. initViews places the text into declare_id_content.
		 disclaimerText = StorageUtil.readFromAsset(DISCLAIMER_FILE, this);
	}
	
	@Override
	protected void initTitleBar() {
		setBackButton(R.drawable.common_left_arrow_ic);
		setTitleText(R.string.declare_title);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_declare);
	}

	@Override
	protected void initViews() {
		((TextView)findViewById(R.id.declare_id_content)).setText(disclaimerText);
	}


}
