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

public class GroupBuyingHomeFragment_ViewBinding implements Unbinder {
  private GroupBuyingHomeFragment target;

  private View addressView;

  public GroupBuyingHomeFragment_ViewBinding(final GroupBuyingHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, ResourceIds.tv_address, "field 'mtvAddress' and method 'onAddressClick'");
    target.mtvAddress = Utils.castView(view, ResourceIds.tv_address, "field 'mtvAddress'", TextView.class);
    // Held so the click listener can be detached in unbind independently of the fragment's
    // mtvAddress field.
    this.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onAddressClick receives the address TextView
        // itself.
        target.onAddressClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mtvAddress = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener breaks the reference from the view back to the fragment. Without it,
    // the view would keep the fragment reachable.
    this.addressView.setOnClickListener(null);
    this.addressView = null;
  }
}
