/*
 * Declares the view handle for a layout with a tab bar and a view pager, both exposed as public
 * fields, and carries no bound variables.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentBuyingMyOrderBinding extends ViewDataBinding {
  public final QMUITabSegment tabSegment;

  public final QMUIViewPager viewPager;

  protected FragmentBuyingMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITabSegment tabSegment, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }
}
