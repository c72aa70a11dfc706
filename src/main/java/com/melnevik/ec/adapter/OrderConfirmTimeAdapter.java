/*
 * Lists delivery time slots as radio buttons and checks the one whose time equals the stored
 * selection.
 */
package com.melnevik.ec.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * the adapter of order confirm's time choice
 */

public class OrderConfirmTimeAdapter extends BaseQuickAdapter<OrderDeliveryTime, BaseViewHolder> {

    /**
     * Matched against each slot's time value; null leaves every button unchecked.
     */
    private String selectedTime;

    public OrderConfirmTimeAdapter() {
        super(LayoutRes.adapter_delivery_time);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDeliveryTime item) {
        helper.setText(ResourceIds.rb_time, item.getShow());
        RadioButton radioButton = helper.getView(ResourceIds.rb_time);
        // The checked state is set on every bind, so a recycled button does not carry over an old
        // check.
        radioButton.setChecked(selectedTime != null && selectedTime.equals(item.getTime()));
    }

    /**
     * Takes effect only on the next bind of each row.
     */
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }
}
