/*
 * Connects a MyCouponFragment to three views in its layout: the toolbar, a QMUITabSegment and a
 * QMUIViewPager. The constructor finds each one by id and stores it in the fragment. unbind nulls
 * the same three fields and refuses any later call.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        // Throws if tabSegment is absent from source or is not a QMUITabSegment, so the layout and
        // this class must change together.
        target.tabSegment = Utils.findRequiredViewAsType(source, ResourceIds.tabSegment, "field 'tabSegment'", QMUITabSegment.class);

        target.viewPager = Utils.findRequiredViewAsType(source, ResourceIds.view_pager, "field 'viewPager'", QMUIViewPager.class);
    }


    @Override
    public void unbind() {
        MyCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.tabSegment = null;
        target.viewPager = null;
    }
}
