/*
 * Adds toolbar setup for pages with a back arrow. Each helper records the page title used for
 * tracking, shows it on the toolbar, and wires the back action to either the host activity's back
 * press or a given listener. The soft keyboard is hidden whenever the page pauses.
 */
package com.melnevik.ec.base;

import android.view.View;

import androidx.annotation.StringRes;

import com.melnevik.ec.ui.view.MyToolbar;

import app.helper.StringFormatter;

public abstract class BaseBackFragment extends BaseECFragment {

    private void onToolbarBackClick(View v) {
        activity.onBackPressed();
    }

    protected void initToolbar(MyToolbar toolbar) {
        toolbar.setBackListener(
                v -> activity.onBackPressed());
    }

    protected void setupToolbar(MyToolbar toolbar, String title) {
        setPageTitle(title);
        toolbar.setTitle(title);
        initToolbar(toolbar);
    }

    protected void initToolbarNoPadding(MyToolbar toolbar, String title) {
        setPageTitle(title);
        toolbar.setTitle(title);
        // Unlike setupToolbar, this sets no gray background, and the back action goes through
        // setBackIcon with false instead of setBackListener.
        toolbar.setBackIcon(false, this::onToolbarBackClick);
    }

    protected void setupToolbarWithResId(MyToolbar toolbar, @StringRes int resId) {
        toolbar.setGrayBackground();
        setupToolbar(toolbar, getString(resId));
    }

    protected void setupToolbarWithListener(MyToolbar toolbar, @StringRes int resId, View.OnClickListener listener) {
        setPageTitle(StringFormatter.getString(resId));
        toolbar.setGrayBackground();
        toolbar.setTitle(StringFormatter.getString(resId));
        toolbar.setBackListener(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }
}
