/*
 * Base of the action bar items. It keeps the context for subclasses that build their view, and it
 * holds at most one click listener, which callers read back through getOnMenuListener.
 */
package com.torbeno.android.actionbar.widget;

import android.content.Context;
import android.view.View;

/**
 * An item on the right of the action bar. Its view is made by the subclass; a click reaches the
 * OnMenuListener set on it.
 */
public abstract class Menu {

    public interface OnMenuListener {
        void onItemClick(Menu menu);
    }

    protected Context mContext;

    private OnMenuListener mListener;

    public Menu(Context context) {
        mContext = context;
    }

    public abstract View getView();

    public void setOnMenuListener(OnMenuListener listener) {
        // Setting a listener again replaces the old one; null clears it.
        mListener = listener;
    }

    public OnMenuListener getOnMenuListener() {
        return mListener;
    }
}
