package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class GiftsForShoppingDialog_ViewBinding implements Unbinder {
  private GiftsForShoppingDialog target;

  private View closeView;

  /**
   * Every id must exist in source with the stated type, or construction throws
   * IllegalStateException.
   */
  public GiftsForShoppingDialog_ViewBinding(final GiftsForShoppingDialog target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onViewClick'");
    closeView = view;
    // Only iv_close is routed to onViewClick here, so v is always that view. Repeated taps before
    // the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftsForShoppingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTime = null;
    target.mTvRule = null;
    target.mTvNum = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
