/*
 * Wraps one centred TextView whose selected state marks the current tab: select and reselect set
 * it, and unselect clears it. The listener is only stored here for the bar to call. A tab is not a
 * Menu and handles no clicks itself.
 */
package com.torbeno.android.actionbar.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A tab under the action bar. The bar calls select, unselect and reselect and then the
 * OnTabListener set on the tab.
 */
public class MenuTab {

    public interface OnTabListener {
        void onTabSelected(MenuTab tab);

        void onTabUnselected(MenuTab tab);

        void onTabReselected(MenuTab tab);
    }

    private final TextView mView;

    private OnTabListener mListener;

    public MenuTab(Context context) {
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
    }

    public void setTitle(int resId) {
        mView.setText(resId);
    }

    public void setTitle(String title) {
        mView.setText(title);
    }

    public View getView() {
        return mView;
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    public OnTabListener getOnTabListener() {
        return mListener;
    }

    public void select() {
        mView.setSelected(true);
    }

    public void unselect() {
        mView.setSelected(false);
    }

    public void reselect() {
        // Sets the same state as select, so the view looks unchanged; the only difference lies in
        // which listener method the bar calls.
        mView.setSelected(true);
    }
}
