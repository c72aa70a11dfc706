/*
 * Binds the group-buying home screen's toolbar, address label, list and swipe container from the
 * source view into the fragment, and routes taps on the address label to openLbsPage. unbind
 * clears the four fields and the label's listener; a second unbind throws.
 */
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
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    // The description string names both the field and the method because this one view serves
    // both, so a missing tv_address is reported against both.
    view = Utils.findRequiredView(source, ResourceIds.tv_address, "field 'tvAddress' and method 'openLbsPage'");
    target.tvAddress = Utils.castView(view, ResourceIds.tv_address, "field 'tvAddress'", TextView.class);
    // Held so the click listener can be detached in unbind independently of the fragment's
    // tvAddress field.
    this.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // openLbsPage takes no view, so the clicked view is not passed on.
        target.openLbsPage();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Runs after the fields are nulled; addressView still holds the label, so this releases the
    // listener and, with it, the fragment reference captured by the anonymous class.
    this.addressView.setOnClickListener(null);
    this.addressView = null;
  }
}
