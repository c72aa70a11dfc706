/*
 * Looks up the toolbar, swipe layout and recycler view of the special activity list fragment by id
 * under the given root, and stores them in the fragment's fields. unbind clears the same three
 * fields and throws if it is called a second time.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class SpecialActivityListFragment_ViewBinding implements Unbinder {
  private SpecialActivityListFragment target;

  public SpecialActivityListFragment_ViewBinding(SpecialActivityListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    // This binding uses the id swipe_layout rather than the swipeLayout used by the other bindings
    // here, so the layout must declare that exact id or construction throws.
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialActivityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
