/*
 * Binds one confirm-order delivery group per row: a delivery label whose text and colour depend on
 * the chosen delivery type, plus a nested goods list. The label reads its delivery choice from the
 * shared SparseArray, keyed by the row's data index, and reads the group-buying flag from this
 * adapter. Both are set through the setters, and the new values show only when rows are bound
 * again. Taps on the delivery area are reported as child clicks to whoever listens on this
 * adapter.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryDate;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;

import java.util.List;

import app.core.AppContext;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * the adapter of order confirm's fragment delivery item
 */

public class OrderConfirmDeliveryAdapter extends BaseQuickAdapter<OrderConfirmDeliveryInfo, BaseViewHolder> {

    /**
     * Delivery choices keyed by the row's data index; each value is cast to
     * OrderAccountDeliveryInfo when read, and a missing key leaves the label untouched.
     */
    private SparseArray deliveryInfos;
    /**
     * When true, the delivery arrow icon is hidden and city rows show the group-buy label.
     */
    private boolean groupBuying = false;

    public OrderConfirmDeliveryAdapter(List<OrderConfirmDeliveryInfo> data, SparseArray deliveryInfos) {
        super(LayoutRes.adapter_order_confirm_content, data);
        this.deliveryInfos = deliveryInfos;

        // Registers the delivery area so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(ResourceIds.ll_delivery);
    }

    /**
     * Builds a fresh layout manager and goods adapter on every bind, so the nested list always
     * matches the item being bound.
     */
    private void bindGoodsList(RecyclerView recyclerView, OrderConfirmDeliveryInfo item) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderConfirmGoodsAdapter imGoodsAdapter = new OrderConfirmGoodsAdapter(item.getCommodityInfo());
        recyclerView.setAdapter(imGoodsAdapter);
    }

    /**
     * Sets the label from the delivery choice stored at this data index; the express branch also
     * reads the same index from the adapter's data list to count the group's delivery options.
     */
    private void bindDeliveryText(TextView textView, int position) {

        OrderAccountDeliveryInfo orderAccountDeliveryInfo = (OrderAccountDeliveryInfo) deliveryInfos.get(position);

        if(orderAccountDeliveryInfo == null) {
            return;
        }

        // The city branch is taken when the selected delivery type string is found within the
        // literal "city"; any other type falls through to express.
        if ("city".contains(orderAccountDeliveryInfo.getSelectedDeliveryType())) {
            // Group buying returns early, before the red colour step, so the text colour is not
            // set on this path.
            if (groupBuying) {
                textView.setText(getContext().getString(StringIds.delivery_city_group_buy));
                return;
            } else if (TextUtils.isEmpty(orderAccountDeliveryInfo.getDeliveryDate())) {
                textView.setText(AppContext.get().getString(StringIds.delivery_city));
            } else {
                // With a date present, the label is formatted from the derived day and the
                // selected time's display text, which is an empty string when no time is selected.
                String deliveryDate = OrderConfirmDeliveryDate.getDeliveryDay(orderAccountDeliveryInfo);
                String deliveryTime = orderAccountDeliveryInfo.getSelectedDeliveryTime() != null ? orderAccountDeliveryInfo.getSelectedDeliveryTime().getShow() : "";
                textView.setText(String.format(AppContext.get().getString(StringIds.delivery_city_with_time), deliveryDate, deliveryTime));
            }
            textView.setTextColor(AppContext.get().getResources().getColor(ColorRes.red_normal));
        } else {
            textView.setText(AppContext.get().getString(StringIds.delivery_express));

            // A group with exactly one delivery option gets normal text colour; any other count
            // gets red.
            if (getData().get(position).getDelivery().size() == 1) {
                textView.setTextColor(AppContext.get().getResources().getColor(ColorRes.normal_text));
            } else {
                textView.setTextColor(AppContext.get().getResources().getColor(ColorRes.red_normal));
            }
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderConfirmDeliveryInfo item) {
        helper.setGone(ResourceIds.iv_delivery, groupBuying);
        // Subtracting the header count turns the layout position into a data index; with one
        // header, the row at layout position 3 reads key 2.
        bindDeliveryText((TextView)helper.getView(ResourceIds.tv_delivery), helper.getLayoutPosition() - getHeaderLayoutCount());
        bindGoodsList((RecyclerView)helper.getView(ResourceIds.recycler_view), item);
    }

    public void setDeliveryInfos(SparseArray deliveryInfos) {
        this.deliveryInfos = deliveryInfos;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }
}
