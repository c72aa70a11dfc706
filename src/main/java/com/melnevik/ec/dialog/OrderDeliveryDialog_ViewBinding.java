/*
 * Holds a delivery dialog's only view binding, a required RecyclerView, which is set on
 * construction and cleared in unbind. With no listeners, unbinding only resets that field and the
 * target.
 */
package com.melnevik.ec.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class OrderDeliveryDialog_ViewBinding implements Unbinder {
  private OrderDeliveryDialog target;

  public OrderDeliveryDialog_ViewBinding(OrderDeliveryDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDeliveryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
