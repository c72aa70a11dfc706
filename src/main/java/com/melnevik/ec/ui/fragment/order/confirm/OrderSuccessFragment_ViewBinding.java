/*
 * Binds OrderSuccessFragment's text views, coupon recycler view, bottom layout and toolbar from
 * the inflated layout into the fragment's fields, and unbind resets all ten to null. No listeners
 * are attached here, so unbind has only field references to release.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class OrderSuccessFragment_ViewBinding implements Unbinder {
    private OrderSuccessFragment fragment;

    public OrderSuccessFragment_ViewBinding(OrderSuccessFragment target, View source) {
        this.fragment = target;
        // Each lookup throws if its id is absent or the view has another type; because fields are
        // set in order, a failure midway leaves the earlier ones assigned and the later ones at
        // their prior values.
        target.tvResult = Utils.findRequiredViewAsType(source, ResourceIds.tv_result, "field 'tvResult'", TextView.class);
        target.tvToast = Utils.findRequiredViewAsType(source, ResourceIds.tv_toast, "field 'tvToast'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, ResourceIds.tv_order, "field 'tvOrder'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, ResourceIds.tv_back, "field 'tvBack'", TextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_name, "field 'tvActivityName'", TextView.class);
        target.tvCouponToast = Utils.findRequiredViewAsType(source, ResourceIds.tv_coupon_toast, "field 'tvCouponToast'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvGive = Utils.findRequiredViewAsType(source, ResourceIds.tv_give, "field 'tvGive'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderSuccessFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first makes a second unbind fail at the check above rather than
        // nulling the fields again.
        this.fragment = null;
        fragment.tvResult = null;
        fragment.tvToast = null;
        fragment.tvOrder = null;
        fragment.tvBack = null;
        fragment.tvActivityName = null;
        fragment.tvCouponToast = null;
        fragment.rvCoupon = null;
        fragment.llBottom = null;
        fragment.tvGive = null;
        fragment.toolbar = null;
    }
}
