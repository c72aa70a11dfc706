/*
 * Binds the address search screen's three views, the toolbar, an AddressSearchView and a
 * RecyclerView, from the source view into the fragment, and clears them on unbind, which may run
 * only once.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.AddressSearchView;
import com.melnevik.ec.ui.view.MyToolbar;

public class AddressSearchFragment_ViewBinding implements Unbinder {
  private AddressSearchFragment target;

  public AddressSearchFragment_ViewBinding(AddressSearchFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, ResourceIds.search_view, "field 'searchView'", AddressSearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the binding as used; the check above relies on it for
    // every later call.
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.recyclerView = null;
  }
}
