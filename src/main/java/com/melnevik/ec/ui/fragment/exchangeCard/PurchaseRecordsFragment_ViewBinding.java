/*
 * Binds a list and its pull-to-refresh layout into a PurchaseRecordsFragment. unbind clears both
 * fields and throws IllegalStateException if called a second time.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class PurchaseRecordsFragment_ViewBinding implements Unbinder {
  private PurchaseRecordsFragment target;

  public PurchaseRecordsFragment_ViewBinding(PurchaseRecordsFragment target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException, quoting the field name, if the id is missing
    // from source or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
