/*
 * Binds CouponGoodsListFragment's toolbar, RecyclerView and refresh layout fields to the views
 * with matching ids in source, and clears them again in unbind.
 */
package com.melnevik.ec.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevik.ec.R;
import com.melnevik.ec.ui.view.MyToolbar;

public class CouponGoodsListFragment_ViewBinding implements Unbinder {
  private CouponGoodsListFragment target;

  @UiThread
  public CouponGoodsListFragment_ViewBinding(CouponGoodsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted
    // field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGoodsListFragment target = this.target;
    // unbind may run only once: target is cleared first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
