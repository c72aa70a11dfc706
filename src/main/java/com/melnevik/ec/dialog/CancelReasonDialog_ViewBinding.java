/*
 * Connects a cancel-reason dialog to its layout. The constructor looks up three required views by
 * id into the dialog's fields and routes taps on the close icon to dismissDialog with the tapped
 * view. unbind reverses both steps, must follow the constructor, and may run only once.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class CancelReasonDialog_ViewBinding implements Unbinder {
  private CancelReasonDialog target;

  private View closeView;

  /**
   * Each lookup throws IllegalStateException quoting its description string when source has no
   * view with that id, so a layout missing one of these ids fails here.
   */
  public CancelReasonDialog_ViewBinding(CancelReasonDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'confirmButton'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancelReasonDialog target = this.target;
    // Because target is cleared first, any later unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmButton = null;
    target.titleView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
