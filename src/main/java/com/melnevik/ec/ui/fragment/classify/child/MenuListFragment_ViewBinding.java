/*
 * Finds the menu RecyclerView under the id recy in the source view and assigns it to mRvMenu;
 * unbind nulls it once and throws if called again.
 */
package com.melnevik.ec.ui.fragment.classify.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    // Throws, instead of assigning null, when recy is absent from the source view.
    target.mRvMenu = Utils.findRequiredViewAsType(source, ResourceIds.recy, "field 'mRvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;
  }
}
