/*
 * Success screen for an activity-type order. It queries the payment result for the order, then
 * relabels the inherited order button and toast text to point at coupons. After payment it
 * replaces itself with the user's coupon list.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.View;

import com.melnevik.ec.data.entity.request.QueryPayResultReq;
import com.melnevik.ec.ui.fragment.mine.MyCouponFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;

import app.res.StringIds;

public class ActivitySuccessFragment extends OrderSuccessFragment{


    /**
     * Stores the order id and pay type under "orderId" and "payType", the same keys
     * ExchangeSuccessFragment uses.
     */
    public static ActivitySuccessFragment newInstance(String orderId, String payType){
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("payType", payType);

        ActivitySuccessFragment fragment = new ActivitySuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void queryPayResult() {
        // Sends the order id plus a QueryPayResultReq built from the pay type; the reply goes to
        // onPayResult.
        requestSimple(ApiProvider.getApi().queryPayResult(orderId, new QueryPayResultReq(payType)),
                (ISuccess<BaseResult>) ActivitySuccessFragment::onPayResult);
    }

    private static void onPayResult(BaseResult baseResult){}

    /**
     * startWithPop opens the coupon list and removes this screen, so pressing back does not return
     * to the success page.
     */
    @Override
    protected void navigateAfterPay() {
        startWithPop(MyCouponFragment.newInstance());
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // The base binding runs first, and the two texts below are then applied over it.
        super.onBindView(savedInstanceState, view);
        tvOrder.setText(StringIds.view_coupons);
        tvToast.setText(StringIds.pay_success_fudai_prompt);
    }
}
