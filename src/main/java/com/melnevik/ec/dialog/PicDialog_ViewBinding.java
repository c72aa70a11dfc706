/*
 * Fills the PicDialog's three text fields from the inflated layout by id and nulls them on unbind;
 * this binder attaches no listeners.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class PicDialog_ViewBinding implements Unbinder {
  private PicDialog target;

  public PicDialog_ViewBinding(PicDialog target, View source) {
    this.target = target;

    target.photoText = Utils.findRequiredViewAsType(source, ResourceIds.tv_photo, "field 'photoText'", TextView.class);
    target.albumText = Utils.findRequiredViewAsType(source, ResourceIds.tv_album, "field 'albumText'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, ResourceIds.tv_cancel, "field 'cancelText'", TextView.class);
  }

  @Override
  public void unbind() {
    PicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.photoText = null;
    target.albumText = null;
    target.cancelText = null;
  }
}
