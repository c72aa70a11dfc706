/*
 * Wires an address-picking dialog to its layout: one list field plus two tap handlers, one for the
 * close icon and one for the add-address button. The local view is reused for each lookup. Each
 * found view is kept in its own field so that unbind can remove its listener.
 */
package com.melnevik.ec.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class GoodsDetailAddressDialog_ViewBinding implements Unbinder {
  private GoodsDetailAddressDialog target;

  private View closeView;

  private View addAddressView;

  /**
   * Each clickable view goes to its own handler: iv_close to onCloseClick and btn_add_address to
   * onAddClick.
   */
  public GoodsDetailAddressDialog_ViewBinding(GoodsDetailAddressDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
    // Reassigning view does not touch the first listener, which stays on the object already stored
    // in closeView.
    view = Utils.findRequiredView(source, ResourceIds.btn_add_address, "method 'onAddClick'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners are removed, since each holds the dialog through its captured target
    // parameter.
    closeView.setOnClickListener(null);
    closeView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
