package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the views and three click handlers of GroupBuyingGoodsDetailFragment. The views with
 * handlers are kept so that unbind can detach them.
 */
public class GroupBuyingGoodsDetailFragment_ViewBinding implements Unbinder {
  private GroupBuyingGoodsDetailFragment target;

  private View viewBuy;

  private View viewGroupBuy;

  private View viewToHome;

  public GroupBuyingGoodsDetailFragment_ViewBinding(final GroupBuyingGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The buy view is cast to TextView. castView fails unless the layout's view is a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, ResourceIds.tv_buy, "field 'mTvBuy' and method 'buyNow'");
    target.mTvBuy = Utils.castView(view, ResourceIds.tv_buy, "field 'mTvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyNow();
      }
    });
    target.mTvReason = Utils.findRequiredViewAsType(source, ResourceIds.tv_reason, "field 'mTvReason'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.tv_group_buy, "field 'mTvGroupBuy' and method 'startGroupBuy'");
    target.mTvGroupBuy = Utils.castView(view, ResourceIds.tv_group_buy, "field 'mTvGroupBuy'", TextView.class);
    viewGroupBuy = view;
    // Debouncing ignores a click that arrives before the previous one was handled, so one tap
    // reaches startGroupBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGroupBuy();
      }
    });
    target.mTvOver = Utils.findRequiredViewAsType(source, ResourceIds.tv_over, "field 'mTvOver'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, ResourceIds.view_bottom, "field 'mViewBottom'");
    // goHome is bound by method only, and the fragment keeps no field for this button.
    view = Utils.findRequiredView(source, ResourceIds.btn_to_home, "method 'goHome'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHome();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyingGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvBuy = null;
    target.mTvReason = null;
    target.mTvGroupBuy = null;
    target.mTvOver = null;
    target.mViewBottom = null;

    // Clearing each listener drops the fragment reference that the view holds through it.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewGroupBuy.setOnClickListener(null);
    viewGroupBuy = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
  }
}
