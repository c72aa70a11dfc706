/*
 * Advert dialog that loads the URL passed to newInstance with Glide and offers two exits. Tapping
 * the image fires advertListener and the close button fires closeListener; each then dismisses.
 * onCreate reads the URL and turns off cancellation. initViews dismisses straight away when the
 * URL is null or empty.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import listener.ExchangeConfirmListener;

import com.bumptech.glide.Glide;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * description ： 首页的广告悬浮窗
 */

public class HomeAdvertDialog extends BaseRxDialogFragment {
    ImageView advertView;

    /**
     * Starts empty; onCreate replaces it with the argument, which may be null, and initViews
     * treats both cases as having no advert.
     */
    private String advertUrl = "";

    private ExchangeConfirmListener advertListener;
    private ExchangeConfirmListener closeListener;

    private void onAdvertClick(View view) {
        if (advertListener != null) {
            advertListener.onConfirm("");
        }
        dismiss();
    }

    void onCloseClick(View view) {
        closeWithCallback();
    }

    public static HomeAdvertDialog newInstance(String advertUrl) {
        Bundle args = new Bundle();
        args.putString("advertUrl", advertUrl);
        HomeAdvertDialog fragment = new HomeAdvertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View contentView) {
        if (TextUtils.isEmpty(advertUrl)) {
            dismiss();
            return;
        }

        advertView = (ImageView) findView(ResourceIds.iv_advert);
        Glide.with(activity)
                .load(advertUrl)
                .apply(new RequestOptions()
                        .placeholder(DrawableIds.bg_coupon_dialog))
                .into(advertView);
        advertView.setOnClickListener(this::onAdvertClick);
        setViewClickListener(ResourceIds.btn_close, this::onCloseClick);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_home_advert;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            advertUrl = bundle.getString("advertUrl");
        }
        // With cancellation off, back presses and outside taps do not close the dialog, which
        // leaves the image and the close button as the only ways for the user to close it.
        setCancelable(false);
    }

    public void closeWithCallback() {
        if (closeListener != null) {
            closeListener.onConfirm("");
        }
        dismiss();
    }

    public HomeAdvertDialog setAdvertListener(ExchangeConfirmListener advertListener) {
        this.advertListener = advertListener;
        return this;
    }

    public HomeAdvertDialog setCloseListener(ExchangeConfirmListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }
}
