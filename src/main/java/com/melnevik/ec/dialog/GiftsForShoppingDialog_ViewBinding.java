/*
 * Connects GiftsForShoppingDialog to its layout. A RecyclerView and three text views are stored in
 * the dialog's fields, and the close icon's taps are routed to onCloseClick. unbind clears the
 * four fields, detaches the close listener and works only once.
 */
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
   * target is final so that the anonymous listener can capture it, and that capture is why unbind
   * must detach the listener.
   */
  public GiftsForShoppingDialog_ViewBinding(final GiftsForShoppingDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.timeView = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'timeView'", TextView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'ruleView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, ResourceIds.tv_num, "field 'numView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onCloseClick'");
    closeView = view;
    // Only iv_close is routed to onCloseClick here, so v is always that view. Repeated taps before
    // the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftsForShoppingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.timeView = null;
    target.ruleView = null;
    target.numView = null;

    // With the listener removed, the close view no longer reaches the dialog through the captured
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
