package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Binds one text field and one close tap. The tap is passed to dismissDialog.
 */
public class ServiceInstructionDialog_ViewBinding implements Unbinder {
  private ServiceInstructionDialog target;

  private View closeView;

  public ServiceInstructionDialog_ViewBinding(ServiceInstructionDialog target, View source) {
    this.target = target;

    View view;
    target.descView = Utils.findRequiredViewAsType(source, ResourceIds.tv_service_instruction, "field 'descView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeView = view;
    // The listener is debounced, so a burst of taps reaches dismissDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInstructionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descView = null;

    // Releases the listener's hold on the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
