package com.torbeno.android.agnetty.base.ui;

import android.os.Bundle;
import android.support.v4.app.j;

/**
 * init does nothing by default. Subclasses must implement initLayout and initViews.
 */
public abstract class AbsFragmentDialog extends j {

	protected void init(Bundle savedInstanceState) {
	}

	protected abstract void initLayout();

	protected abstract void initViews();

}
