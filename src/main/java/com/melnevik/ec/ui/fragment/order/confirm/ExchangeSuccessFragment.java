/*
 * Success screen for an exchange-card order, built on the shared order success layout. The
 * arguments "haveGift" and "isGiveaway" decide whether the gift view or the normal bottom bar is
 * shown. Tapping the input text opens the user's exchange card list. Tapping the give button opens
 * GiveCardFragment for this order. After payment the screen is replaced by ExchangeGoodsFragment
 * for the order. Every navigation here uses startWithPop, so this screen leaves the back stack.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.request.QueryPayResultReq;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeGoodsFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.GiveCardFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.MyExchangeCardFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiProvider;

import app.res.StringIds;

import app.res.ResourceIds;

public class ExchangeSuccessFragment extends OrderSuccessFragment {

    /**
     * Both flags stay false and 0 when arguments are absent, and then the normal bottom bar is
     * shown.
     */
    private boolean  haveGift;
    private int      isGiveaway;
    private View     giftView;
    private TextView inputView;


    private void onInputEvent(Object o) {
        openExchangeCardList();
    }

    private void onGiveCardClick(View view) {
        startWithPop(GiveCardFragment.newInstance(orderId, false));
    }

    //点击统计
    private static void trackGiveCardClick(ExchangeSuccessFragment fragment, View view) {
        // Records the click with GrowingIO, runs the give-card handler, then writes a debug log
        // line.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onGiveCardClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$setBottomView$1$GIO0");
    }

    public static ExchangeSuccessFragment newInstance(String orderId, String payType, boolean haveGift, int isGiveaway) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("payType", payType);
        args.putBoolean("haveGift", haveGift);
        args.putInt("isGiveaway", isGiveaway);
        ExchangeSuccessFragment fragment = new ExchangeSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the gift view only when haveGift is true and isGiveaway is 0. Every other combination
     * shows the bottom bar. Example: haveGift true with isGiveaway 1 shows the bottom bar.
     */
    private void setBottomView() {
        if (haveGift) {

            if (isGiveaway == 0) {
                llBottom.setVisibility(View.GONE);
                giftView.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                giftView.setVisibility(View.GONE);
            }

        } else {
            llBottom.setVisibility(View.VISIBLE);
            giftView.setVisibility(View.GONE);
        }
        // The give listener is attached in every branch, even when the bottom bar is hidden.
        tvGive.setOnClickListener(v -> trackGiveCardClick(this, v));
    }

    private void openExchangeCardList() {
        startWithPop(MyExchangeCardFragment.newInstance());
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Arguments are read after the base binding. Missing keys fall back to false and 0.
        super.onBindView(savedInstanceState, view);
        if (null != getArguments()) {
            haveGift = getArguments().getBoolean("haveGift");
            isGiveaway = getArguments().getInt("isGiveaway");
        }

        giftView = findView(ResourceIds.view_gift);
        inputView = (TextView) findView(ResourceIds.tv_input);

        tvOrder.setText(getString(StringIds.to_use));
        tvToast.setText(StringIds.exchange_card_success_toast);

        // RxView turns clicks on the input text into a stream. The subscription is handed to
        // addPermissionCallback.
        addPermissionCallback(RxView.clicks(inputView).subscribe(this::onInputEvent));

        // Runs last because it needs giftView to be found and both flags to be read.
        setBottomView();
    }

    @Override
    protected void queryPayResult() {
        requestSimple(ApiProvider.getApi().queryPayResult(orderId, new QueryPayResultReq(payType)),
                (ISuccess<BaseResult>) ExchangeSuccessFragment::onPayResult);
    }

    private static void onPayResult(BaseResult baseResult){}

    @Override
    protected void navigateAfterPay() {
        // An empty string is passed as the first argument, with the order id as the second.
        startWithPop(ExchangeGoodsFragment.newInstance("", orderId));
    }

}
