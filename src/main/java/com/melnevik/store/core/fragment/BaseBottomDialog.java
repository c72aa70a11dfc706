/*
 * Base dialog fragment that docks at the bottom of the screen. Its window is styled with bottom
 * gravity and a slide animation when the view is created. On each resume it is sized to the full
 * screen width and the height the subclass returns.
 */
package com.melnevik.store.core.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.melnevik.ec.R;

public abstract class BaseBottomDialog extends BaseRxDialogFragment {
    public abstract int getDialogHeight();

    protected Window window;

    private void initWindow() {
        Dialog dialog = getDialog();
        // If either the dialog or its window is null here, window stays null and onResume skips
        // sizing.
        if (dialog == null) {
            return;
        }
        window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.bottomSheet_animation;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (window == null) {
            return;
        }
        // Sizing is applied on every resume rather than once, using the screen width at that
        // moment.
        int width = QMUIDisplayHelper.getScreenWidth(getContext());
        int height = getDialogHeight();
        window.setLayout(width, height);
    }
}
