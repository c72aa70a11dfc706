/*
 * Abstract DialogFragment base whose subclasses must supply layout and view setup hooks; init is
 * an optional hook that does nothing by default.
 */
package com.torbeno.android.agnetty.base.ui;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public abstract class AbsFragmentDialog extends DialogFragment {

	protected void init(Bundle savedInstanceState) {
	}

	protected abstract void initLayout();

	protected abstract void initViews();

}
