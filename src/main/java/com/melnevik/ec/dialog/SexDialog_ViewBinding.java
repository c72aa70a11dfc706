/*
 * Copies the SexDialog's female, male and cancel text views out of the inflated layout into its
 * fields and nulls them on unbind, which may be called only once.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  public SexDialog_ViewBinding(SexDialog target, View source) {
    this.target = target;

    target.femaleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_female, "field 'femaleView'", TextView.class);
    target.maleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_male, "field 'maleView'", TextView.class);
    // All three lookups are required; a missing tv_cancel throws after femaleView and maleView are
    // already assigned.
    target.cancelView = Utils.findRequiredViewAsType(source, ResourceIds.tv_cancel, "field 'cancelView'", TextView.class);
  }

  @Override
  public void unbind() {
    SexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.femaleView = null;
    target.maleView = null;
    target.cancelView = null;
  }
}
