package com.melnevik.ec.ui.fragment.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.TimerCountDownView;

/**
 * Binds the coupon page views, including the toolbar, countdown timer, list and empty-state frame.
 */
public class GetCouponFragment_ViewBinding implements Unbinder {
  private GetCouponFragment target;

  public GetCouponFragment_ViewBinding(GetCouponFragment target, View source) {
    this.target = target;

    // Every view here is required. A missing id or a mismatched type throws during binding, so the
    // layout must contain all eight with these types.
    target.myToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'myToolbar'", MyToolbar.class);
    target.mViewTimer = Utils.findRequiredViewAsType(source, ResourceIds.view_timer, "field 'mViewTimer'", TimerCountDownView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, ResourceIds.iv_head, "field 'mIvHead'", ImageView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'mTvRule'", TextView.class);
    target.mBtnGetCoupon = Utils.findRequiredViewAsType(source, ResourceIds.btn_get_coupon, "field 'mBtnGetCoupon'", Button.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, ResourceIds.fl_empty_view, "field 'mEmptyView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GetCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields afterwards lets the views be collected once the view is destroyed while
    // the fragment itself survives.
    this.target = null;

    target.myToolbar = null;
    target.mViewTimer = null;
    target.mIvHead = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mBtnGetCoupon = null;
    target.mEmptyView = null;
  }
}
