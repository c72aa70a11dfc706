/*
 * Holds the three views of the company main screen that callers reach directly: a home button
 * container, a tab strip and a view pager. It declares no bindable variables, so the subclass only
 * has to locate these views once.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCompanyMainBinding extends ViewDataBinding {
  public final LinearLayout homeButton;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected FragmentCompanyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeButton, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeButton = homeButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
