package com.melnevik.ec.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Holds the fragment only from construction until unbind. After unbind the fragment keeps no view
 * references, so the destroyed view hierarchy can be collected.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
    private OrderDetailFragment fragment;

    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        this.fragment = target;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        // Bound as a plain View with no type check, so any view with this id is accepted.
        target.mViewActionBtnContainer = Utils.findRequiredView(source, ResourceIds.view_action_btn_container, "field 'mViewActionBtnContainer'");
        // The quoted field name appears only in the error thrown when this lookup fails.
        target.mBtnOrderView = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_view, "field 'mBtnOrderView'", TextView.class);
        target.mBtnOrderCancel = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_cancel, "field 'mBtnOrderCancel'", TextView.class);
        target.mBtnOrderDelete = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_delete, "field 'mBtnOrderDelete'", TextView.class);
        target.mBtnOrderPay = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_pay, "field 'mBtnOrderPay'", TextView.class);
        target.mBtnOrderConfirm = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_confirm, "field 'mBtnOrderConfirm'", TextView.class);
        target.mBtnOrderRefund = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_refund, "field 'mBtnOrderRefund'", TextView.class);
        target.mBtnOrderInviteJoinGroup = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_invite_join_group, "field 'mBtnOrderInviteJoinGroup'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderDetailFragment fragment = this.fragment;
        // Unbind may run only once per binding. A repeated call throws instead of doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the guard above.
        this.fragment = null;
        fragment.mSwipeRefreshLayout = null;
        fragment.mRecyclerView = null;
        fragment.mToolbar = null;
        fragment.mViewActionBtnContainer = null;
        fragment.mBtnOrderView = null;
        fragment.mBtnOrderCancel = null;
        fragment.mBtnOrderDelete = null;
        fragment.mBtnOrderPay = null;
        fragment.mBtnOrderConfirm = null;
        fragment.mBtnOrderRefund = null;
        fragment.mBtnOrderInviteJoinGroup = null;
    }
}
