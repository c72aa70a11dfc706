/*
 * Connects MyOrderFragment to its inflated layout with Butter Knife: the constructor finds the tab
 * segment, view pager and toolbar inside source and writes them into the fragment's fields, and
 * unbind clears those fields again. Construction must come before unbind, and unbind may run only
 * once per binding.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment fragment;

    public MyOrderFragment_ViewBinding(MyOrderFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tabSegment = Utils.findRequiredViewAsType(source, ResourceIds.tab_container, "field 'tabSegment'", QMUITabSegment.class);
        fragment.viewPager = Utils.findRequiredViewAsType(source, ResourceIds.view_pager, "field 'viewPager'", QMUIViewPager.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MyOrderFragment fragment = this.fragment;
        // A second unbind finds the reference already cleared and fails instead of silently doing
        // nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.tabSegment = null;
        fragment.viewPager = null;
        fragment.toolbar = null;
    }
}
