/*
 * Binds the three views a coupon goods list fragment uses. The constructor looks each one up by
 * resource id under the given root view and stores it in the fragment's fields. unbind clears
 * those fields again, so the fragment holds no views after its layout is gone.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class CouponGoodsListFragment_ViewBinding implements Unbinder {
  private CouponGoodsListFragment target;

  public CouponGoodsListFragment_ViewBinding(CouponGoodsListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponGoodsListFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
