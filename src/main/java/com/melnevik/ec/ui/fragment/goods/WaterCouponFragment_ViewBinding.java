/*
 * Resolves the water coupon fragment's toolbar, swipe layout and list into its fields when
 * constructed. unbind nulls them and throws if it is called a second time.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class WaterCouponFragment_ViewBinding implements Unbinder {
  private WaterCouponFragment target;

  public WaterCouponFragment_ViewBinding(WaterCouponFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The list is found under rv_list rather than recycler_view. findRequiredViewAsType throws if
    // that view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaterCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
