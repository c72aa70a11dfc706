/*
 * Dialog base that only passes its context up to BaseDialog and adds no behaviour of its own.
 */
package com.sybelix.customer.ui.base;

import android.content.Context;

/**
 * Dialog base named by the test settings dialog; same frame as BaseDialog.
 */
public abstract class BaseFragmentDialog extends BaseDialog {

    public BaseFragmentDialog(Context context) {
        super(context);
    }
}
