/*
 * A variant of the order success screen used after exchanging a card. It keeps the parent's
 * layout, argument handling and floor list, relabels the order button and toast, and hides the
 * bottom bar. Its newInstance passes no ticket flag, so isTicket reads false and the parent marks
 * the cart dirty. The pay-result query always runs and its result is ignored.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevik.ec.data.entity.request.QueryPayResultReq;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.res.StringIds;

import app.api.ApiProvider;

public class RecommendSuccessFragment extends OrderSuccessFragment {

    private static void onExchangeResult(BaseResult response) {
        //NOTE: 不做处理
    }

    public static RecommendSuccessFragment newInstance(String orderId, String payType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("payType", payType);
        RecommendSuccessFragment fragment = new RecommendSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideBottom() {
        llBottom.setVisibility(View.GONE);
    }

    @Override
    protected void queryPayResult() {
        // Unlike the parent, this does not check payType or isTicket before sending.
        requestSimple(ApiProvider.getApi().queryPayResult(orderId, new QueryPayResultReq(payType)), (ISuccess<BaseResult>) RecommendSuccessFragment::onExchangeResult);
    }

    @Override
    protected void navigateAfterPay() {
        popTo(MainFragment.class,false);
        TabSelectedEvent event = new TabSelectedEvent(4);
        event.toCardFragment = true;
        // Asks MainFragment for tab 4 with toCardFragment set, posting on the top activity's bus
        // from AppContext rather than on this fragment's activity.
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(event);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        super.onBindView(savedInstanceState, view);
        tvOrder.setText(getString(StringIds.my_exchange_card));
        tvToast.setText(StringIds.exchange_card_success_toast);
        hideBottom();
    }
}
