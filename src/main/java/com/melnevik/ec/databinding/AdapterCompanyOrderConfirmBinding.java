/*
 * Declares the abstract binding for an order-confirm delivery block: it exposes deliveryLayout and
 * holds the adapter and delivery-info variables, whose setters a concrete subclass implements to
 * store the value and schedule a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;

public abstract class AdapterCompanyOrderConfirmBinding extends ViewDataBinding {

    public final LinearLayout deliveryLayout;


    /**
     * Raw BaseQuickAdapter type. It is set only through setAdapter and read by the subclass when
     * bindings run.
     */
    protected BaseQuickAdapter mAdapter;
    protected OrderConfirmDeliveryInfo mDeliveryInfo;

    protected AdapterCompanyOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout deliveryLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryLayout = deliveryLayout;
    }

    public abstract void setAdapter(BaseQuickAdapter Adapter);

    public abstract void setDeliveryInfo(OrderConfirmDeliveryInfo DeliveryInfo);

}
