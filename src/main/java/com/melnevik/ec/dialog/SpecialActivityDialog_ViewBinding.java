/*
 * Binds the title, rule and time texts into the SpecialActivityDialog and makes the close image
 * call dismissSafely through a debounced listener. The text fields belong to the dialog, while the
 * close view is held by the binder only so that unbind can take its listener off.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class SpecialActivityDialog_ViewBinding implements Unbinder {
  private SpecialActivityDialog target;

  private View closeButton;

  public SpecialActivityDialog_ViewBinding(final SpecialActivityDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'ruleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'timeText'", TextView.class);
    // The close view is fetched without a cast because only setOnClickListener is used on it.
    closeButton = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissSafely'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissSafely();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ruleText = null;
    target.timeText = null;

    // Without this, a click after unbind would still call dismissSafely on the dialog captured by
    // the listener.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
