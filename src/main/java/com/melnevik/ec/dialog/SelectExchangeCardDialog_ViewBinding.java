/*
 * Binds the SelectExchangeCardDialog's RecyclerView and hooks up two buttons: the close image
 * calls dismissDialog and the confirm button calls confirmSelection. Both button views live only
 * in this binder so that unbind can strip their listeners, while the RecyclerView reference lives
 * on the dialog and is cleared there.
 */
package com.melnevik.ec.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class SelectExchangeCardDialog_ViewBinding implements Unbinder {
  private SelectExchangeCardDialog target;

  private View closeButton;
  private View confirmButton;

  public SelectExchangeCardDialog_ViewBinding(final SelectExchangeCardDialog target,
      View source) {
    // The click listeners below capture this same target, so it stays reachable through the views
    // until unbind removes them.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    closeButton = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    // If either button id is missing, the constructor throws and leaves the fields set before it
    // on the dialog.
    confirmButton = Utils.findRequiredView(source, ResourceIds.btn_confirm, "method 'confirmSelection'");
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmSelection();
      }
    });
  }

  @Override
  public void unbind() {
    SelectExchangeCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching here stops a late click from calling dismissDialog or confirmSelection on an
    // unbound dialog.
    closeButton.setOnClickListener(null);
    closeButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
