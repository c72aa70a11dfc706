/*
 * Dialog with a title, a message and one button that closes it and then runs an ActionCallback.
 * The two factories differ in how the message is given: newInstance passes plain text, and
 * newInstanceWithResId passes a string resource id that is rendered as HTML. onCreateDialog
 * inflates the layout and finds the three views, then bindArguments fills them from the arguments
 * before the layout is set on an AlertDialog.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import app.callback.ActionCallback;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;

/**
 * 仅有一个按钮的对话框
 */
public class OneBtnAlertDialog extends DialogFragment {
    /**
     * Set through setCallback and cleared in onDestroyView, so it must be set again if the
     * dialog's view is created anew.
     */
    private ActionCallback callback;
    private TextView positiveButton;
    private TextView titleView;
    private TextView contentView;

    /**
     * Only non-empty values replace the layout's text, so any argument left out keeps what the
     * layout shows.
     */
    private void bindArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        //标题
        String title = args.getString("title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        //内容
        String content = args.getString("msg");
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        //内容，通过资源id
        int contentId = args.getInt("msgResId");
        // getInt returns 0 when the key is absent, as with newInstance, so the HTML path runs only
        // for a positive id. When both a message and an id are present, the resource text is
        // applied last and replaces the message.
        if (contentId > 0) {
            Spanned spanned = HtmlCompat.fromHtml(getString(contentId), HtmlCompat.FROM_HTML_MODE_LEGACY);
            contentView.setText(spanned);
        }
        String positive = args.getString("positive");
        if (!TextUtils.isEmpty(positive)) {
            positiveButton.setText(positive);
        }
        positiveButton.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            onPositiveClick(view);
            Logger.d("[GenerateDynamicMethod]", "lambda$initView$0$GIO0");
        });
    }

    /**
     * Dismisses first and then runs the callback, if one is set.
     */
    private void onPositiveClick(View view) {
        this.dismiss();
        if (callback != null) {
            callback.onAction();
        }
    }

    public static OneBtnAlertDialog newInstanceWithResId(String title, String positive, int resId) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("msgResId", resId);
        args.putString("positive", positive);
        OneBtnAlertDialog fragment = new OneBtnAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static OneBtnAlertDialog newInstance(String title, String msg, String positive) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("positive", positive);
        OneBtnAlertDialog fragment = new OneBtnAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public OneBtnAlertDialog setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutRes.alert_dialog_one_btn, null, false);
        //确定
        positiveButton = contentView.findViewById(ResourceIds.tv_positive);
        //标题
        titleView = contentView.findViewById(ResourceIds.tv_title);
        //内容
        this.contentView = contentView.findViewById(ResourceIds.tv_content);
        bindArguments();
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callback here means the dialog no longer holds a reference to the caller's
        // callback once its view is gone.
        this.callback = null;
    }
}
