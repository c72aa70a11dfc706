package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Only fields are bound here, and this binding sets no click listeners on these text views.
 */
public class PicDialog_ViewBinding implements Unbinder {
  private PicDialog target;

  public PicDialog_ViewBinding(PicDialog target, View source) {
    this.target = target;

    target.mTvPhoto = Utils.findRequiredViewAsType(source, ResourceIds.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mTvAlbum = Utils.findRequiredViewAsType(source, ResourceIds.tv_album, "field 'mTvAlbum'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, ResourceIds.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PicDialog target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoto = null;
    target.mTvAlbum = null;
    target.mTvCancel = null;
  }
}
