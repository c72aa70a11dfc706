/*
 * Binds the single TextView at tv_process into the UpdateDialog's mTvProcess field and nulls it on
 * unbind; a second unbind throws.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, so the binding is never
    // created.
    target.mTvProcess = Utils.findRequiredViewAsType(source, ResourceIds.tv_process, "field 'mTvProcess'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProcess = null;
  }
}
