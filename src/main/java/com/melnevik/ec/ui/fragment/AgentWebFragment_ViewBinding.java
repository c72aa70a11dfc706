/*
 * Binds the fragment's toolbar from the source view into mToolbar when constructed, and unbind
 * clears that field again; each binding can be unbound only once.
 */
package com.melnevik.ec.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AgentWebFragment_ViewBinding implements Unbinder {
  private AgentWebFragment target;

  public AgentWebFragment_ViewBinding(AgentWebFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    AgentWebFragment target = this.target;
    // A second unbind finds target already null and throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
