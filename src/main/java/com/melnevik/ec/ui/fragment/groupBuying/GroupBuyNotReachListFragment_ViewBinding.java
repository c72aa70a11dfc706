/*
 * Binds the group-buy list screen's toolbar, list and pull-to-refresh container from one source
 * view into the fragment, and unbind clears the same three fields; the binding can be unbound only
 * once.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class GroupBuyNotReachListFragment_ViewBinding implements Unbinder {
  private GroupBuyNotReachListFragment target;

  public GroupBuyNotReachListFragment_ViewBinding(GroupBuyNotReachListFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Here the refresh container is looked up under refresh_layout, not swipeLayout as in other
    // bindings, so the layout must use this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyNotReachListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
