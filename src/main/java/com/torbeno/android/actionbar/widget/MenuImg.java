/*
 * Wraps one ImageView, created in the constructor, with 8 dp of padding on the left and right.
 * setImage swaps its picture, and getView always returns that same view.
 */
package com.torbeno.android.actionbar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * An action bar item showing an image.
 */
public class MenuImg extends Menu {

    private final ImageView mView;

    public MenuImg(Context context) {
        super(context);
        mView = new ImageView(context);
        // Converts 8 dp to pixels and truncates with the cast: at density 1.33 the value 10.64
        // becomes 10.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(pad, 0, pad, 0);
    }

    public void setImage(int resId) {
        mView.setImageResource(resId);
    }

    public void setImage(Drawable drawable) {
        mView.setImageDrawable(drawable);
    }

    @Override
    public View getView() {
        return mView;
    }
}
