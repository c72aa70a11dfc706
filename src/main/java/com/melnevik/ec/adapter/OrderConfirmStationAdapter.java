/*
 * Lists delivery stations and marks the one whose account equals the stored selection with a
 * visible icon and red name. Every other row gets a hidden icon and black name.
 */
package com.melnevik.ec.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * the adapter of delivery station
 */

public class OrderConfirmStationAdapter extends BaseQuickAdapter<OrderConfirmStationDetailInfo, BaseViewHolder> {

    /**
     * Compared to each item's station account; null marks no row.
     */
    private String selectedStationAccount;

    public OrderConfirmStationAdapter() {
        super(LayoutRes.adapter_delivery_station);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderConfirmStationDetailInfo item) {
        helper.setText(ResourceIds.tv_name, item.getStationName());
        // Both branches set the icon and the colour, so a recycled row never keeps an earlier
        // selection's look.
        if (selectedStationAccount != null && selectedStationAccount.equals(item.getStationAccount())) {
            helper.setVisible(ResourceIds.iv_icon, true);
            helper.setTextColor(ResourceIds.tv_name, getContext().getResources().getColor(ColorRes.red_normal));
        } else {
            helper.setVisible(ResourceIds.iv_icon, false);
            helper.setTextColor(ResourceIds.tv_name, getContext().getResources().getColor(ColorRes.black));
        }
    }

    /**
     * Only stores the value; rows change when they are next bound, so callers refresh the adapter
     * after calling this.
     */
    public void setSelectedStationAccount(String selectedStationAccount) {
        this.selectedStationAccount = selectedStationAccount;
    }
}
