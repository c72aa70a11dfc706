package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds ten views, all of them required. A missing id or a mismatched type makes the constructor
 * throw, so the layout must define every one.
 */
public class OrderSuccessFragment_ViewBinding implements Unbinder {
    private OrderSuccessFragment fragment;

    /**
     * target must be the fragment whose layout is source, because the binding writes straight into
     * its fields.
     */
    public OrderSuccessFragment_ViewBinding(OrderSuccessFragment target, View source) {
        this.fragment = target;
        target.mTvResult = Utils.findRequiredViewAsType(source, ResourceIds.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, ResourceIds.tv_toast, "field 'mTvToast'", TextView.class);
        target.mTvOrder = Utils.findRequiredViewAsType(source, ResourceIds.tv_order, "field 'mTvOrder'", TextView.class);
        target.mTvBack = Utils.findRequiredViewAsType(source, ResourceIds.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvActivityName = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_name, "field 'mTvActivityName'", TextView.class);
        target.mTvCouponToast = Utils.findRequiredViewAsType(source, ResourceIds.tv_coupon_toast, "field 'mTvCouponToast'", TextView.class);
        target.mRvCoupon = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_coupon, "field 'mRvCoupon'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvGive = Utils.findRequiredViewAsType(source, ResourceIds.tv_give, "field 'mTvGive'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderSuccessFragment fragment = this.fragment;
        // Only one unbind is allowed per binding. A second call finds this.fragment null and
        // throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding no longer reaches the fragment. Each view field is then
        // nulled so the fragment stops holding the old hierarchy.
        this.fragment = null;
        fragment.mTvResult = null;
        fragment.mTvToast = null;
        fragment.mTvOrder = null;
        fragment.mTvBack = null;
        fragment.mTvActivityName = null;
        fragment.mTvCouponToast = null;
        fragment.mRvCoupon = null;
        fragment.mLlBottom = null;
        fragment.mTvGive = null;
        fragment.mToolbar = null;
    }
}
