/*
 * Shows a confirmation dialog built from a custom layout. The static factory, or the nested
 * Builder, stores the title, message and button labels in the fragment arguments. The span,
 * alignment and callbacks live in plain fields that are set by chained setters. When the framework
 * creates the dialog, onCreateDialog inflates the layout, caches its four text views and binds the
 * arguments onto them, so the setters must be called before that point. Either button runs its
 * callback, if one is set, and then dismisses; cancelling runs the cancel callback.
 */
package com.melnevik.ec.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ActionCallback;
import com.melnevik.ec.R;

public class CustomAlertDialog extends DialogFragment {

    /**
     * Character range [spanStart, spanEnd) of the message to colour, plus a colour resource id.
     * The default 0..0 range fails the start < end check, so no span is applied unless setSpan is
     * called.
     */
    int spanStart = 0, spanEnd = 0, spanColor = 0;

    private ActionCallback negativeCallback;
    private ActionCallback positiveCallback;
    private ActionCallback cancelCallback;

    /**
     * Filled by initView. bindArguments writes into these views, so initView must run first.
     */
    private TextView positiveButton, negativeButton, titleView, contentView;

    private boolean leftAligned;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The super call runs first, then the optional cancel callback.
        super.onCancel(dialog);
        if (cancelCallback != null) {
            cancelCallback.onAction();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached. The inflated view replaces the
        // standard alert content.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        @SuppressLint("InflateParams")
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog, null, false);
        // The order matters: bindArguments writes into the views that initView has just cached.
        initView(rootView);
        bindArguments();
        builder.setView(rootView);

        return builder.create();
    }

    private void initView(View rootView) {
        positiveButton = rootView.findViewById(R.id.tv_positive);
        negativeButton = rootView.findViewById(R.id.tv_negative);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the two button callbacks; the cancel callback stays set.
        positiveCallback = negativeCallback = null;
    }

    private void bindArguments() {
        Bundle arguments = getArguments();
        // Without arguments nothing is bound: no labels, no alignment and no click listeners, so
        // the buttons do nothing.
        if (arguments == null){
            return;
        }

        String title = arguments.getString("title");
        // A null or empty title leaves the title view at the visibility its layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        String msg = arguments.getString("msg");
        if (!TextUtils.isEmpty(msg)) {
            // The span is applied only when the range is non-empty and ends inside the message.
            // For example, msg "Total: 12" (9 chars) with setSpan(7, 9, id) colours "12", while
            // setSpan(7, 12, id) falls back to plain text.
            if (spanStart < spanEnd && spanEnd <= msg.length()) {
                SpannableString ss = new SpannableString(msg);
                // spanColor is passed to getColor as a colour resource id, not as a colour value.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(spanColor)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(ss);
            } else {
                contentView.setText(msg);
            }
        }

        // Only switches the message to start gravity; false keeps the layout's own gravity.
        if (leftAligned) {
            contentView.setGravity(Gravity.START);
        }

        // A null or empty label keeps the button text defined in the layout.
        String positive = arguments.getString("positive");
        if (!TextUtils.isEmpty(positive)) {
            positiveButton.setText(positive);
        }
        String negative = arguments.getString("negative");
        if (!TextUtils.isEmpty(negative)) {
            negativeButton.setText(negative);
        }

        // The listeners are attached only here, so they exist only when arguments were present.
        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
    }

    /**
     * The callback runs before dismissal. dismissAllowingStateLoss does not throw after the host
     * has saved its state.
     */
    private void onPositiveClick(View v) {
        if (positiveCallback != null) {
            positiveCallback.onAction();
        }
        dismissAllowingStateLoss();
    }

    private void onNegativeClick(View v) {
        if (negativeCallback != null) {
            negativeCallback.onAction();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Null values are stored as they are; bindArguments treats them like empty strings.
     */
    public static CustomAlertDialog newInstance(@Nullable String title, @Nullable String msg, @Nullable String positive,
                                                @Nullable String negative) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("positive", positive);
        args.putString("negative", negative);
        CustomAlertDialog fragment = new CustomAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read once, in bindArguments, so it must be set before the dialog is created. Returns this
     * for chaining.
     */
    public CustomAlertDialog setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
        return this;
    }

    /**
     * 设置消息中一段文字的颜色
     * @param start 起始位置
     * @param end 结束位置
     * @param colorId 颜色的id，不要颜色对象
     */
    public CustomAlertDialog setSpan(int start, int end, int  colorId) {
        this.spanStart = start;
        this.spanEnd = end;
        this.spanColor = colorId;
        return this;
    }

    public CustomAlertDialog setPositiveCallback(ActionCallback positiveCallback) {
        this.positiveCallback = positiveCallback;
        return this;
    }

    public CustomAlertDialog setNegativeCallback(ActionCallback negativeCallback) {
        this.negativeCallback = negativeCallback;
        return this;
    }



    @Override
    public void show(@Nullable FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null){
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void showDialog(@Nullable FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    public static final class Builder {
        private String positiveText;
        private String message;
        private String title, negativeText;

        private ActionCallback positiveCallback;
        private ActionCallback negativeCallback;

        /**
         * Forwards the collected texts to newInstance and then attaches both callbacks. Fields
         * that were never set are passed as null.
         */
        public CustomAlertDialog build() {
            CustomAlertDialog customAlertDialog = CustomAlertDialog.newInstance(title, message, positiveText, negativeText);
            customAlertDialog.setPositiveCallback(positiveCallback);
            customAlertDialog.setNegativeCallback(negativeCallback);
            return customAlertDialog;
        }

        public Builder setMessage(String msg) {
            message = msg;
            return this;
        }

        public Builder setPositive(String positive, ActionCallback positiveCallback) {
            this.positiveText = positive;
            this.positiveCallback = positiveCallback;
            return this;
        }

    }

}
