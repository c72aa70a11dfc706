/*
 * Calls the platform's onCreate first, then init with the saved state, then initLayout and
 * initViews. This order lets a subclass set its content in initLayout and find its views in
 * initViews. Overriding init is optional; the other two must be implemented.
 */
package com.torbeno.android.agnetty.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog whose onCreate runs the hooks init, initLayout and initViews in that order.
 */
public abstract class AbsDialog extends Dialog {

    public AbsDialog(Context context) {
        super(context);
    }

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        initLayout();
        initViews();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract void initLayout();

    protected abstract void initViews();
}
