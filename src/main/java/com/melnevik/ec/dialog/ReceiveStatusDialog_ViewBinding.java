/*
 * Binds a receive-status dialog's list, title and confirm button into its fields and makes the
 * close icon call close, ignoring the tapped view. The constructor must finish before unbind, and
 * unbind may run once, after which the dialog's three fields are null.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Has the same fields as the cancel reason binding. confirmButton is bound as a field only, and no
 * click listener is set on it here.
 */
public class ReceiveStatusDialog_ViewBinding implements Unbinder {
  private ReceiveStatusDialog target;

  private View closeView;

  public ReceiveStatusDialog_ViewBinding(ReceiveStatusDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'confirmButton'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    // The description string "method 'close'" appears in the exception thrown when iv_close is
    // absent, naming the handler that the lookup serves.
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmButton = null;
    target.titleView = null;

    // Clearing the listener detaches the close icon from the dialog it captured.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
