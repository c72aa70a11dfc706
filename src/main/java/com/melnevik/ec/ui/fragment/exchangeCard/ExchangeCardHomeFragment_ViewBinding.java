package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the exchange-card home screen views, from the toolbar down to the empty-state frame.
 */
public class ExchangeCardHomeFragment_ViewBinding implements Unbinder {
  private ExchangeCardHomeFragment target;

  public ExchangeCardHomeFragment_ViewBinding(ExchangeCardHomeFragment target, View source) {
    this.target = target;

    // All eight lookups are required. The layout must provide each id with a matching type, or
    // construction throws IllegalStateException naming the field.
    target.myToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'myToolbar'", MyToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_exchange_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, ResourceIds.iv_advert, "field 'mIvHead'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, ResourceIds.location, "field 'mTvLocation'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, ResourceIds.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, ResourceIds.tab, "field 'mTab'", TabLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, ResourceIds.fl_empty_view, "field 'mEmptyView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the field be cleared first, so any later unbind call fails at the check
    // above instead of nulling the fields twice.
    this.target = null;

    target.myToolbar = null;
    target.mRecyclerView = null;
    target.mIvHead = null;
    target.mTvLocation = null;
    target.mAppBar = null;
    target.mTab = null;
    target.mRoot = null;
    target.mEmptyView = null;
  }
}
