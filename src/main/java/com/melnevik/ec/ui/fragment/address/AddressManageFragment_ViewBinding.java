/*
 * Finds the toolbar and the list's RecyclerView in the source view and stores them on the
 * fragment; unbind nulls both, and calling it again on the same binding throws.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AddressManageFragment_ViewBinding implements Unbinder {
  private AddressManageFragment target;

  public AddressManageFragment_ViewBinding(AddressManageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    // Both lookups throw on a missing id or a wrong view type, so neither field is null once
    // construction succeeds.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
