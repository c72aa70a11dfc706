/*
 * Abstract binding for one payment option that holds the PayType a subclass renders; unlike the
 * sibling bindings, it exposes no view fields.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.order.PayType;

public abstract class AdapterBuyingPaymentBinding extends ViewDataBinding {
  protected PayType mPayType;

  protected AdapterBuyingPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPayType(PayType payType);
}
