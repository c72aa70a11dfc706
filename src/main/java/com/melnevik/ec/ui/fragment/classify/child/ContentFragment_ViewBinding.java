/*
 * Binds only the fragment's swipe-to-refresh container and releases it in unbind; a second unbind
 * throws.
 */
package com.melnevik.ec.ui.fragment.classify.child;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  public ContentFragment_ViewBinding(ContentFragment target, View source) {
    this.target = target;

    // The layout id is swipeLayout while the fragment field is refreshLayout; the description
    // string names the field, so a missing view is reported under the field's name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
