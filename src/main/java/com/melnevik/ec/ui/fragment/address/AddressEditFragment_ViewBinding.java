/*
 * Adds a toolbar binding on top of the shared address-modify binding, which binds first in the
 * constructor and is cleared last in unbind.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;

import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AddressEditFragment_ViewBinding extends BaseAddressModifyFragment_ViewBinding {
  private AddressEditFragment target;

  public AddressEditFragment_ViewBinding(AddressEditFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    AddressEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The superclass unbind still runs its own already-cleared check against its own target
    // reference.
    super.unbind();
  }
}
