/*
 * Shows a dialog that lists exchangeable goods beside the cart goods passed in its arguments, lets
 * the user tick exchange items, and submits the ticked items together with the cart goods as one
 * order. Each tap goes through checkExchangeGoods. Unless the resulting selection is empty, it
 * asks the server whether that selection is allowed, and only then flips the item and refreshes
 * the count on the confirm label. Confirm hands the combined list to OrderSubmitter and passes its
 * response to the listener, while cancel passes null. The listener is set after creation through
 * setOnExchangeListener and is dropped in onDestroy.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.MarkupExchangeGoodsAdapter;
import com.melnevik.ec.data.entity.markup.ExchangeGoods;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.request.CheckExchangeGoodsReq;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.OrderSubmitter;

import app.api.ExchangeApi;

import app.helper.StringFormatter;

import app.callback.OneClickExchangeListener;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OneClickExchangeDialog extends BaseRxDialogFragment {

    RecyclerView recyclerView;
    TextView exchangeCountText;

    /**
     * This is the same list object the adapter shows, so the checked flags flipped on its items
     * are exactly what submitExchange reads back.
     */
    private List exchangeGoods;
    private List cartGoods;
    private MarkupExchangeGoodsAdapter exchangeAdapter;
    private OneClickExchangeListener exchangeCallback;
    private String buyFrom;

    /**
     * Delivers the order response before dismissing; cancel uses the same listener with null, so a
     * null result means the user backed out.
     */
    private void finishWithResult(OrderAccountResponse response) {
        if (exchangeCallback != null) {
            exchangeCallback.onResult(response);
        }
        dismissAllowingStateLoss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        checkExchangeGoods(exchangeAdapter.getItem(position), position);
    }

    void onCancelClick(View view) {
        cancel();
    }

    void onConfirmClick(View view) {
        submitExchange();
    }

    /**
     * Both lists are cast to Serializable for the Bundle, so callers must pass a Serializable
     * implementation such as ArrayList or the cast throws ClassCastException.
     */
    public static OneClickExchangeDialog newInstance(List cartGoods, List exchangeGoods, String buyFrom) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("exchangeGoods", (Serializable) exchangeGoods);
        bundle.putSerializable("cartGoods", (Serializable) cartGoods);
        bundle.putString("buyFrom", buyFrom);

        OneClickExchangeDialog dialog = new OneClickExchangeDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * An empty or null message means the change is allowed: the item flips, only its row is
     * rebound through the payload, and the count is recomputed. Any other text is shown as a toast
     * and the selection stays as it was.
     */
    private void toggleGoodsChecked(String errorMessage, ExchangeGoods goods, int position) {
        if (TextUtils.isEmpty(errorMessage)) {
            goods.setChecked(!goods.isChecked());
            exchangeAdapter.notifyItemChanged(position, "notify");
            updateCheckedCount(exchangeAdapter.getData());
        } else {
            ToastUtils.showShort(errorMessage);
        }
    }

    private void updateCheckedCount(List goods) {
        int sum = 0;
        for (ExchangeGoods g : (List<ExchangeGoods>) goods) {
            if (g.isChecked()) {
                sum++;
            }
        }
        // tv_exchange is also the confirm button, so the checked count is rendered into the
        // button's own label.
        exchangeCountText.setText(StringFormatter.format(StringIds.one_click_exchange, sum));
    }

    /**
     * Builds the selection as it would be after this tap: every other checked item plus the tapped
     * item if it is about to become checked. Example: with A checked and B unchecked, tapping B
     * sends [A, B]; tapping A when it is the only checked item yields an empty list, so A is
     * unchecked locally with no request.
     */
    private void checkExchangeGoods(ExchangeGoods goods, int position) {
        CheckExchangeGoodsReq req = new CheckExchangeGoodsReq();
        List<CheckExchangeGoodsReq.Data> changedCommodityInfo = new ArrayList<>();

        // 其他已选商品，以及即将选中的当前商品
        for (ExchangeGoods item : (List<ExchangeGoods>) exchangeGoods) {
            if ((item.getCommodityId().equals(goods.getCommodityId()) && !goods.isChecked())
                    || (item.isChecked() && !item.getCommodityId().equals(goods.getCommodityId()))) {
                changedCommodityInfo.add(new CheckExchangeGoodsReq.Data(item.getCommodityId(), item.getActivityId().intValue()));
            }
        }

        if (ListUtil.isCollectionEmpty(changedCommodityInfo)) {
            toggleGoodsChecked(null, goods, position);
            return;
        }
        req.setChangedCommodityInfo(changedCommodityInfo);

        // The server answers with a message string in its data, which onCheckSuccess passes to
        // toggleGoodsChecked, where an empty string means accepted.
        RxHttpCenter.getInstance()
                .observable(ExchangeApi.class, api -> api.checkExchangeGoods(req))
                .form(this)
                .showLoading()
                .success(result -> onCheckSuccess(goods, position, result))
                .request();
    }

    private void onCheckSuccess(ExchangeGoods goods, int position, BaseResult result) {
        toggleGoodsChecked((String) result.getData(), goods, position);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        exchangeCountText = (TextView) findView(ResourceIds.tv_exchange);
        exchangeGoods = (List) getArguments().getSerializable("exchangeGoods");
        cartGoods = (List) getArguments().getSerializable("cartGoods");
        // Dismisses when either list is missing or empty and returns before the adapter and click
        // listeners are set up.
        if (ListUtil.isCollectionEmpty(exchangeGoods) || ListUtil.isCollectionEmpty(cartGoods)) {
            dismissAllowingStateLoss();
            return;
        }

        buyFrom = getArguments().getString("buyFrom");

        exchangeAdapter = new MarkupExchangeGoodsAdapter(exchangeGoods);
        exchangeAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(exchangeAdapter);
        updateCheckedCount(exchangeGoods);

        setViewClickListener(ResourceIds.tv_waiver, this::onCancelClick);
        setViewClickListener(ResourceIds.tv_exchange, this::onConfirmClick);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_one_click_exchange;
    }

    @Override
    public void onDestroy() {
        // Clearing the listener keeps a submit result that arrives late from reaching a caller
        // after the dialog is gone.
        super.onDestroy();
        exchangeCallback = null;
    }

    /**
     * Reports null to the listener so it can tell a cancel from a submitted order.
     */
    void cancel() {
        if (exchangeCallback != null) {
            exchangeCallback.onResult(null);
        }
        dismissAllowingStateLoss();
    }

    public void setOnExchangeListener(OneClickExchangeListener callback) {
        exchangeCallback = callback;
    }

    void submitExchange() {
        if (ListUtil.isCollectionEmpty(exchangeGoods)) {
            return;
        }

        // Only checked items are submitted, each with its amount forced to 1; if none is checked,
        // confirm does nothing and the dialog stays open.
        List submitData = new ArrayList();
        for (ExchangeGoods goods : (List<ExchangeGoods>) exchangeGoods) {
            if (goods.isChecked()) {
                submitData.add(goods);

                goods.setAmount(1);
            }
        }
        if (ListUtil.isCollectionEmpty(submitData)) {
            return;
        }

        // Cart goods follow the exchange items in the same list, and the parent fragment is cast
        // to BaseFragment, so a parent of another type throws ClassCastException here.
        submitData.addAll(cartGoods);
        OrderSubmitter.getInstance()
                .submitOrderList(
                        buyFrom,
                        submitData, (BaseFragment) getParentFragment(),
                        result -> finishWithResult((OrderAccountResponse) result)
                );
    }
}
