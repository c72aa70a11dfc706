/*
 * Binds a radio filter group with its two buttons, a list and its pull-to-refresh layout into a
 * MyExchangeCardListFragment. unbind clears those five fields and throws if repeated.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class MyExchangeCardListFragment_ViewBinding implements Unbinder {
  private MyExchangeCardListFragment target;

  public MyExchangeCardListFragment_ViewBinding(MyExchangeCardListFragment target, View source) {
    this.target = target;

    // The group and its two buttons are looked up separately by id; nothing here checks that the
    // buttons belong to the group or sets a checked-change listener.
    target.filterGroup = Utils.findRequiredViewAsType(source, ResourceIds.radio_group, "field 'filterGroup'", RadioGroup.class);
    target.inUseButton = Utils.findRequiredViewAsType(source, ResourceIds.rb_in_use, "field 'inUseButton'", RadioButton.class);
    target.givingButton = Utils.findRequiredViewAsType(source, ResourceIds.rb_giving, "field 'givingButton'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExchangeCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment no longer keeps the released views reachable.
    target.filterGroup = null;
    target.inUseButton = null;
    target.givingButton = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
