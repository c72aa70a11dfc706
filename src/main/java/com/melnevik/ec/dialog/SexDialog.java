/*
 * Bottom sheet offering female, male and cancel. Picking a sex passes a numeric code to the
 * listener set through setOnConfirmListener, then closes the sheet. Female sends 2, male sends 1,
 * and cancel closes without calling the listener.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import listener.ExchangeConfirmListener;

import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class SexDialog extends BaseBottomSheetDialogFragment {

    TextView femaleView, maleView, cancelView;
    /**
     * onDestroyView clears it, so it has to be set again for each new view.
     */
    private ExchangeConfirmListener confirmListener;

    public static SexDialog newInstance() {
        Bundle args = new Bundle();
        SexDialog fragment = new SexDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        femaleView = (TextView) findView(ResourceIds.tv_female);
        maleView = (TextView) findView(ResourceIds.tv_male);
        cancelView = (TextView) findView(ResourceIds.tv_cancel);
        femaleView.setOnClickListener(view1 -> {
                    // The listener is optional, and the sheet closes either way.
                    if (confirmListener != null) {
                        confirmListener.onConfirm(2);
                    }
                    dismiss();
                }
        );
        maleView.setOnClickListener(view1 -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(1);
            }
            dismiss();
        });
        cancelView.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_sex;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listener when the view goes so it is not held past the view.
        confirmListener = null;
    }

    public void setOnConfirmListener(ExchangeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
