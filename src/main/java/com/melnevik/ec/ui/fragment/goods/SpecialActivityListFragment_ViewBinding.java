package com.melnevik.ec.ui.fragment.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the toolbar, refresh layout and list of SpecialActivityListFragment. The refresh layout id
 * here is swipe_layout, not swipeLayout as in the other fragments.
 */
public class SpecialActivityListFragment_ViewBinding implements Unbinder {
  private SpecialActivityListFragment target;

  public SpecialActivityListFragment_ViewBinding(SpecialActivityListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialActivityListFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
