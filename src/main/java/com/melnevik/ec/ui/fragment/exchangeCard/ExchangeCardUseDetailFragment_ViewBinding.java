/*
 * Binds a list, its pull-to-refresh layout and a toolbar into an ExchangeCardUseDetailFragment.
 * unbind clears those three fields again and throws if called a second time.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class ExchangeCardUseDetailFragment_ViewBinding implements Unbinder {
  private ExchangeCardUseDetailFragment target;

  public ExchangeCardUseDetailFragment_ViewBinding(ExchangeCardUseDetailFragment target, View source) {
    this.target = target;

    // The lookups throw IllegalStateException naming the field when an id is missing or the view
    // has another class; the list is looked up before the toolbar.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    ExchangeCardUseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.toolbar = null;
  }
}
