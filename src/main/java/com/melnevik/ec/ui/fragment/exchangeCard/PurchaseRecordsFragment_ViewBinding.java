package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Binds only the list and its pull-to-refresh container on the purchase records page.
 */
public class PurchaseRecordsFragment_ViewBinding implements Unbinder {
  private PurchaseRecordsFragment target;

  public PurchaseRecordsFragment_ViewBinding(PurchaseRecordsFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseRecordsFragment target = this.target;
    // A second unbind throws here, so the fields are nulled just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
  }
}
