/*
 * Binds three TextViews, for area, building and cancel, plus the toolbar from the source view onto
 * the fragment; unbind clears all four and may run only once.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class LbsMainFragment_ViewBinding implements Unbinder {
  private LbsMainFragment target;

  public LbsMainFragment_ViewBinding(LbsMainFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so a layout that uses another widget class for one
    // of these ids fails here with an exception naming the field.
    target.areaView = Utils.findRequiredViewAsType(source, ResourceIds.tv_area, "field 'areaView'", TextView.class);
    target.buildingView = Utils.findRequiredViewAsType(source, ResourceIds.tv_building, "field 'buildingView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, ResourceIds.tv_cancel, "field 'cancelView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    LbsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaView = null;
    target.buildingView = null;
    target.cancelView = null;
    target.toolbar = null;
  }
}
