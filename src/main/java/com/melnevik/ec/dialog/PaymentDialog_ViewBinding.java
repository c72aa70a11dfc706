/*
 * Binds the PaymentDialog's close and confirm views, two price texts and a RecyclerView from the
 * inflated layout into the dialog's fields, and nulls the same five fields on unbind. Each lookup
 * is required, so the constructor throws if any id is missing from source.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'closeButton'", ImageView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'confirmButton'", Button.class);
    target.priceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceText'", TextView.class);
    target.underlinePriceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_underline_price, "field 'underlinePriceText'", TextView.class);
    // The view at recycler_view must be an androidx RecyclerView, or this typed lookup fails and
    // the constructor throws after the four fields above are already set.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.confirmButton = null;
    target.priceText = null;
    target.underlinePriceText = null;
    target.recyclerView = null;
  }
}
