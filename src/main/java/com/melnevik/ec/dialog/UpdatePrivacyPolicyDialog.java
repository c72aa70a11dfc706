/*
 * Shows a privacy policy update dialog with an optional title, a description, a checkbox line with
 * three clickable links, and agree and disagree buttons. newInstance puts the title and
 * description into the arguments. initViews finds the views and calls bindContent, which fills
 * them, builds the links and wires the buttons. Callers attach callbacks through chained setters,
 * and each click handler skips a callback that is not set. Agreeing requires the checkbox to be
 * ticked, and both buttons dismiss the dialog before running their callback.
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

public class UpdatePrivacyPolicyDialog extends BaseRxDialogFragment {

    TextView positiveText;
    TextView negativeText;
    TextView titleText;
    TextView contentText;
    CheckBox agreeCheck;
    TextView agreeText;

    /**
     * All five callbacks are optional and are read only at click time, so a setter takes effect
     * for any click after it is called.
     */
    private ActionCallback agreeListener;
    private ActionCallback disagreeListener;
    private ActionCallback userAgreementListener;
    private ActionCallback privacyPolicyListener;
    private ActionCallback thirdLinkListener;

    public static UpdatePrivacyPolicyDialog newInstance(String title, String desc) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", desc);
        UpdatePrivacyPolicyDialog dialog = new UpdatePrivacyPolicyDialog();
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

    // Makes fixed character ranges of the policy text clickable links
    private void initPolicyLinks() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(getString(StringIds.update_privacy_policy_content));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (userAgreementListener != null) {
                    userAgreementListener.onAction();
                }
            }
        }, 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (privacyPolicyListener != null) {
                    privacyPolicyListener.onAction();
                }
            }
        }, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (thirdLinkListener != null) {
                    thirdLinkListener.onAction();
                }
            }
        }, 23, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(spannableString);
        // LinkMovementMethod turns taps on the ClickableSpans into onClick calls. Without it the
        // links would show but not respond.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(builder);
    }


    private void bindContent() {

        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog dismisses itself and skips all
        // binding, including the button listeners.
        if (bundle == null) {
            dismiss();
            return;
        }

        String title = bundle.getString("title");

        // A null or empty title leaves the title view with whatever visibility the layout gives
        // it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        String desc = bundle.getString("description");

        contentText.setText(desc);
        // Lets any clickable spans carried by the passed description respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        initPolicyLinks();

        positiveText.setText(StringIds.agree);
        negativeText.setText(StringIds.not_used);
        positiveText.setOnClickListener(this::onAgreeClicked);

        negativeText.setOnClickListener(this::onDisagreeClicked);

    }

    private void onAgreeClicked(View btn) {
        // A layout without the checkbox skips this check, and agreeing then always proceeds.
        if (agreeCheck != null && !agreeCheck.isChecked()) {
            ToastUtils.showShort(StringIds.toast_agree_contract);
            return;
        }
        // Dismissal comes before the callback and allows state loss, so it still runs if the host
        // has already saved its state.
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

    /**
     * Each setter returns this, so calls can be chained right after newInstance.
     */
    public UpdatePrivacyPolicyDialog setOnDisagreeListener(ActionCallback listener) {
        this.disagreeListener = listener;
        return this;
    }

    public UpdatePrivacyPolicyDialog setOnAgreeListener(ActionCallback listener) {
        this.agreeListener = listener;
        return this;
    }

    public UpdatePrivacyPolicyDialog setPrivacyPolicyListener(ActionCallback privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
        return this;
    }

    public UpdatePrivacyPolicyDialog setThirdLinkListener(ActionCallback thirdLinkListener) {
        this.thirdLinkListener = thirdLinkListener;
        return this;
    }

    public UpdatePrivacyPolicyDialog setUserAgreementListener(ActionCallback userAgreementListener) {
        this.userAgreementListener = userAgreementListener;
        return this;
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_privacy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            int localPadding = StringFormatter.dp(36);
            // Sets the value StringFormatter.dp returns for 36 as top and bottom padding on the
            // window's decor view. Left and right padding become zero.
            getDialog().getWindow().getDecorView().setPadding(0, localPadding, 0, localPadding);
        }
    }
}
