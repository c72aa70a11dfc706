/*
 * Base fragment whose dialog is a Material bottom sheet built with the fragment's theme and opened
 * fully expanded; a subclass may override getPeekHeight to set the collapsed height.
 */
package com.melnevik.store.core.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialogFragment extends BaseRxDialogFragment {
    protected int getPeekHeight(){return 0;}
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(),getTheme());

        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Only a positive value is applied, so the default 0 keeps the behavior's own peek height.
        if (getPeekHeight()>0){
            behavior.setPeekHeight(getPeekHeight());
        }
        return bottomSheetDialog;
    }
}
