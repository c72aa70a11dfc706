/*
 * Turns a data-binding dialog into a bottom sheet. The window is anchored to the bottom and
 * centered horizontally when the view is created, then stretched to full width with wrapped height
 * each time the dialog starts.
 */
package com.melnevik.ec.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingBottomDialog<T extends ViewDataBinding> extends BaseDataBindingDialog<T> {

    /**
     * Kept from onCreateView for use in onStart; stays null if the dialog or its window was
     * missing.
     */
    protected Window window;

    private void setupWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gravity is set before super inflates the content. An absent dialog or window leaves
        // window null, and onStart then skips the resize.
        setupWindow();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The sheet spans the screen's width. Set once the dialog holds its content, which sets the
     * window back to wrap it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
