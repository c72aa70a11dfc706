/*
 * Abstract dialog base that passes its context, and an optional theme, straight to AbsDialog's
 * constructors.
 */
package com.torbeno.android.agnetty.plugin.core;

import android.content.Context;

import com.torbeno.android.agnetty.base.ui.AbsDialog;

public abstract class StubDialog extends AbsDialog {

	public StubDialog(Context context) {
		super(context);
	}

	public StubDialog(Context context, int theme) {
		super(context, theme);
	}
	
}
