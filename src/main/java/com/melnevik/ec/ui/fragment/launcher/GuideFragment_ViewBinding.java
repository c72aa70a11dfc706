/*
 * Attaches the guide fragment's one banner view to its field and detaches it again, with no click
 * handling involved.
 */
package com.melnevik.ec.ui.fragment.launcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.youth.banner.Banner;

/**
 * Binds banner from source. unbind() clears it and throws if called a second time.
 */
public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, ResourceIds.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
