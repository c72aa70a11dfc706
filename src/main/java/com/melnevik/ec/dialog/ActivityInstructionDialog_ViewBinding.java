/*
 * Binds ActivityInstructionDialog to its inflated layout. The constructor looks up the time and
 * rule text views and the close icon in source, stores the views in the dialog's fields, and
 * routes close taps to dismissDialog. unbind reverses this, and it can run only once per binding.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ActivityInstructionDialog_ViewBinding implements Unbinder {
  private ActivityInstructionDialog target;

  private View closeView;

  public ActivityInstructionDialog_ViewBinding(final ActivityInstructionDialog target, View source) {
    this.target = target;

    View view;
    target.timeText = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'timeText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'ruleText'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeView = view;
    // Repeated taps that come before the first one is handled are dropped, so dismissDialog runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind throw instead
    // of running again.
    ActivityInstructionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.ruleText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
