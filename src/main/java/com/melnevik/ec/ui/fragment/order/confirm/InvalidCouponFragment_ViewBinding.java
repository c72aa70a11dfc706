/*
 * Binds the recycler view of an InvalidCouponFragment from a root view and clears it on unbind. No
 * click handlers are attached, so unbind only resets the field.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class InvalidCouponFragment_ViewBinding implements Unbinder {
  private InvalidCouponFragment target;

  public InvalidCouponFragment_ViewBinding(InvalidCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvalidCouponFragment target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
