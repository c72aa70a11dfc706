/*
 * Lists delivery dates and marks the selected one through the text view's selected state, which a
 * selector in the layout can style.
 */
package com.melnevik.ec.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmStationInfo;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * the adapter of delivery date
 */

public class OrderDeliveryDayAdapter extends BaseQuickAdapter<OrderConfirmStationInfo, BaseViewHolder> {

    /**
     * Matched against each item's delivery date; null selects no row.
     */
    private String selectedDeliveryDate;

    public OrderDeliveryDayAdapter() {
        super(LayoutRes.adapter_delivery_date);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderConfirmStationInfo item) {
        helper.setText(ResourceIds.tv_name, item.getShowDeliveryDate());
        TextView textView = helper.getView(ResourceIds.tv_name);

        // Selection is set in both branches so recycled rows are reset.
        if (selectedDeliveryDate != null && selectedDeliveryDate.equals(item.getDeliveryDate())) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    public String getSelectedDeliveryDate() {
        return selectedDeliveryDate;
    }

    /**
     * Rebinds every row at once, so the new selection shows immediately.
     */
    public void setSelectedDeliveryDate(String selectedDeliveryDate) {
        this.selectedDeliveryDate = selectedDeliveryDate;
        notifyDataSetChanged();
    }
}
