/*
 * Binds a QMUI tab segment, a QMUI view pager and a toolbar into a MyExchangeCardFragment, and
 * unbind clears those three fields again. Only the references are set here; connecting the tabs to
 * the pager is left to the fragment.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MyExchangeCardFragment_ViewBinding implements Unbinder {
  private MyExchangeCardFragment target;

  public MyExchangeCardFragment_ViewBinding(MyExchangeCardFragment target, View source) {
    this.target = target;

    target.tabSegment = Utils.findRequiredViewAsType(source, ResourceIds.tab_container, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ResourceIds.view_pager, "field 'viewPager'", QMUIViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    // If target is already null, the binding was released before, so the second call throws.
    MyExchangeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
