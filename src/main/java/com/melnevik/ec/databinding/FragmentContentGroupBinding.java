/*
 * Exposes the views of a screen with tabs (a linear root, a tab layout, a view pager and a stub
 * proxy) as final fields, filled once by the protected constructor, which a concrete subclass
 * calls with the views it has located.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContentGroupBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	public final TabLayout tabLayout;

	public final ViewPager viewPager;

	public final ViewStubProxy viewStubVs;

	protected FragmentContentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TabLayout tabLayout, ViewPager viewPager, ViewStubProxy viewStubVs) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.viewStubVs = viewStubVs;
	}
}
