/*
 * Abstract binding for an order confirmation section. It holds two variables, the delivery info to
 * show and a list adapter, and exposes the delivery layout view; a subclass decides how each
 * variable reaches its views.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;

public abstract class AdapterBuyingOrderConfirmBinding extends ViewDataBinding {
  public final LinearLayout deliveryLayout;

  protected OrderConfirmDeliveryInfo mDeliveryInfo;

  protected BaseQuickAdapter mAdapter;

  protected AdapterBuyingOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deliveryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryLayout = deliveryLayout;
  }

  public abstract void setDeliveryInfo(OrderConfirmDeliveryInfo deliveryInfo);

  public abstract void setAdapter(BaseQuickAdapter adapter);
}
