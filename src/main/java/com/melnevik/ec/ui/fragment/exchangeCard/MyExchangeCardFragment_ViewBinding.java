package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * Binds the tab segment, view pager and toolbar of the exchange-card screen.
 */
public class MyExchangeCardFragment_ViewBinding implements Unbinder {
  private MyExchangeCardFragment target;

  public MyExchangeCardFragment_ViewBinding(MyExchangeCardFragment target, View source) {
    this.target = target;

    target.mTabSegment = Utils.findRequiredViewAsType(source, ResourceIds.tab_container, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, ResourceIds.view_pager, "field 'mViewPager'", QMUIViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    MyExchangeCardFragment target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mViewPager = null;
    target.mToolbar = null;
  }
}
