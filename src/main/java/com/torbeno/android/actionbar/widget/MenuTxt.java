/*
 * Wraps one centred TextView with 8 dp of padding on the left and right; setTitle accepts either a
 * string resource id or plain text.
 */
package com.torbeno.android.actionbar.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * An action bar item showing text.
 */
public class MenuTxt extends Menu {

    private final TextView mView;

    public MenuTxt(Context context) {
        super(context);
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
        // The padding is truncated to whole pixels, the same way as in MenuImg.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(pad, 0, pad, 0);
    }

    public void setTitle(int resId) {
        mView.setText(resId);
    }

    public void setTitle(String title) {
        mView.setText(title);
    }

    @Override
    public View getView() {
        return mView;
    }
}
