/*
 * Shows a variant of the privacy policy update dialog with one trailing policy link and an
 * optional custom label for the disagree button. The two factories differ only in whether a
 * "negativeText" argument is stored. initViews finds the views and calls bindContent, which fills
 * them, builds the link and wires the buttons. Agreeing requires a ticked checkbox. The agree
 * button, the disagree button and the policy link each dismiss the dialog before calling their
 * optional callback.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.callback.ActionCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;

public class UpdatePrivacyPolicyDialog2 extends BaseRxDialogFragment {

    TextView positiveText;
    TextView negativeText;
    TextView titleText;
    TextView contentText;
    CheckBox agreeCheck;
    TextView agreeText;

    private ActionCallback agreeListener;
    private ActionCallback disagreeListener;
    private ActionCallback policyListener;

    public static UpdatePrivacyPolicyDialog2 newInstance(String title, String desc) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", desc);
        UpdatePrivacyPolicyDialog2 dialog = new UpdatePrivacyPolicyDialog2();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Works like newInstance but also stores the disagree button label. Passing null or an empty
     * string gives the default label.
     */
    public static UpdatePrivacyPolicyDialog2 newInstanceWithNegative(String title, String desc, String negative) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", desc);
        args.putString("negativeText", negative);
        UpdatePrivacyPolicyDialog2 dialog = new UpdatePrivacyPolicyDialog2();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        positiveText = view.findViewById(ResourceIds.tv_positive);
        negativeText = view.findViewById(ResourceIds.tv_negative);
        titleText = view.findViewById(ResourceIds.tv_title);
        contentText = view.findViewById(ResourceIds.tv_content);
        agreeCheck = view.findViewById(ResourceIds.cb_agree);
        agreeText = view.findViewById(ResourceIds.tv_agree);
        bindContent();
    }

    // Makes the text from a fixed offset to the end a clickable policy link
    private void initPolicyLink() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(getString(StringIds.privacy_policy_update));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link closes this dialog before the policy callback runs, while the
                // links in UpdatePrivacyPolicyDialog leave their dialog open.
                dismissAllowingStateLoss();
                if (policyListener != null) {
                    policyListener.onAction();
                }
            }
        }, 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        // Without LinkMovementMethod, taps on the span would never reach onClick.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(builder);
    }


    private void bindContent() {

        Bundle bundle = getArguments();
        // No arguments means nothing to show, so the dialog dismisses itself and sets no text or
        // button listener.
        if (bundle == null) {
            dismiss();
            return;
        }

        String title = bundle.getString("title");

        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        String desc = bundle.getString("description");

        contentText.setText(desc);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        initPolicyLink();

        positiveText.setText(StringIds.agree);

        String negativeStr = bundle.getString("negativeText");
        // Null and empty labels both fall back to the default string resource.
        if (TextUtils.isEmpty(negativeStr)) {
            negativeText.setText(StringIds.not_used);
        } else {
            negativeText.setText(negativeStr);
        }

        positiveText.setOnClickListener(this::onAgreeClicked);

        negativeText.setOnClickListener(this::onDisagreeClicked);

    }

    private void onAgreeClicked(View btn) {
        // A layout without the checkbox skips this check and lets agree go through.
        if (agreeCheck != null && !agreeCheck.isChecked()) {
            ToastUtils.showShort(StringIds.toast_agree_contract);
            return;
        }
        // Dismissal with state loss allowed comes before the callback, so it works even if the
        // host state was already saved.
        dismissAllowingStateLoss();
        if (agreeListener != null) {
            agreeListener.onAction();
        }
    }

    private void onDisagreeClicked(View btn) {
        dismissAllowingStateLoss();
        if (disagreeListener != null) {
            disagreeListener.onAction();
        }
    }

    public UpdatePrivacyPolicyDialog2 setOnDisagreeListener(ActionCallback listener) {
        this.disagreeListener = listener;
        return this;
    }

    public UpdatePrivacyPolicyDialog2 setOnAgreeListener(ActionCallback listener) {
        this.agreeListener = listener;
        return this;
    }

    /**
     * The policy callback runs only from the link tap. Like the other setters, this returns this
     * for chaining.
     */
    public UpdatePrivacyPolicyDialog2 setPolicyListener(ActionCallback policyListener) {
        this.policyListener = policyListener;
        return this;
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_privacy2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sets the value StringFormatter.dp returns for 36 as top and bottom padding on the
            // decor view, with no side padding.
            int localPadding = StringFormatter.dp(36);
            getDialog().getWindow().getDecorView().setPadding(0, localPadding, 0, localPadding);
        }
    }
}
