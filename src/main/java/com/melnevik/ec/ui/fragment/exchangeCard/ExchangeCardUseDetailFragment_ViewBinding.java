package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the list, its pull-to-refresh container and the toolbar of the card-use detail page.
 */
public class ExchangeCardUseDetailFragment_ViewBinding implements Unbinder {
  private ExchangeCardUseDetailFragment target;

  public ExchangeCardUseDetailFragment_ViewBinding(ExchangeCardUseDetailFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    ExchangeCardUseDetailFragment target = this.target;
    // Unbinding twice throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
