/*
 * Quantity picker dialog with an editable number, plus and minus icons, and confirm and cancel
 * buttons. onCreateDialog inflates the layout, and initViews sets the title and starting count
 * from the arguments and then binds the clicks. getCount reads the text field each time it is
 * called, so typed edits are honored by plus, minus and confirm alike. Confirm dismisses and then
 * passes the count to the listener, which is dropped in onDestroyView.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import listener.ExchangeConfirmListener;

import java.util.Locale;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * description ： 通用的输入弹窗
 */

public class InputDialog extends DialogFragment {
    private ExchangeConfirmListener listener;

    private EditText countInput;

    /**
     * Holds the last value written to the field; plus and minus refresh it from getCount first, so
     * it never overrides typed text.
     */
    private int count;

    private int getCount() {
        final Editable editable = countInput.getText();
        // Empty text and a literal "0" both count as 1, e.g. "0" followed by plus gives 2.
        if (editable.length() > 0 && !"0".equals(editable.toString())) {
            return Integer.valueOf(editable.toString());
        }
        return 1;
    }

    private void initViews(View contentView) {
        final TextView positiveBtn = contentView.findViewById(ResourceIds.tv_positive);
        final TextView negativeBtn = contentView.findViewById(ResourceIds.tv_negative);
        final TextView title = contentView.findViewById(ResourceIds.tv_title);
        final ImageView addView = contentView.findViewById(ResourceIds.iv_add);
        final ImageView deleteView = contentView.findViewById(ResourceIds.iv_delete);
        countInput = contentView.findViewById(ResourceIds.et_number);

        final Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments the title, the count and all click listeners are skipped, which
            // leaves the buttons doing nothing.
            return;
        }

        final String message = bundle.getString("title");
        if (!TextUtils.isEmpty(message)) {
            title.setText(message);
        }

        // A missing num falls back to 1.
        count = bundle.getInt("num", 1);
        updateCountText();


        addView.setOnClickListener(this::onIncrease);
        deleteView.setOnClickListener(this::onDecrease);
        positiveBtn.setOnClickListener(this::onConfirmClick);
        negativeBtn.setOnClickListener(this::onCancelClick);
    }

    private void onIncrease(View view) {
        count = getCount() + 1;
        updateCountText();
    }

    private void onDecrease(View view) {
        count = getCount();
        // At 1 the minus does nothing and the text is left as typed, e.g. an empty field stays
        // empty.
        if (count == 1) {
            return;
        }
        count = count - 1;
        updateCountText();
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm(getCount());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public static InputDialog newInstance(String title, int num) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("num", num);
        InputDialog fragment = new InputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateCountText() {
        // A fixed locale keeps the %d output independent of the device locale. The cursor then
        // moves to the end so that typing appends to the number.
        countInput.setText(String.format(Locale.CHINA, "%d", count));
        countInput.setSelection(countInput.length());
    }

    public InputDialog setListener(ExchangeConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        final View contentView = LayoutInflater.from(getActivity()).inflate(LayoutRes.input_dialog, null, false);
        initViews(contentView);
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }
}
