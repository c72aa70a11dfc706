/*
 * Binds the time text and toolbar of an OrderFailFragment under a root view and nulls both on
 * unbind. Nothing here handles clicks.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class OrderFailFragment_ViewBinding implements Unbinder {
  private OrderFailFragment target;

  public OrderFailFragment_ViewBinding(OrderFailFragment target, View source) {
    this.target = target;

    // Both lookups fail immediately if the id is missing or the view is not of the requested type.
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'tvTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    OrderFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.toolbar = null;
  }
}
