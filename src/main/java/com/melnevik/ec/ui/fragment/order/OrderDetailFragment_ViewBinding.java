/*
 * Binds OrderDetailFragment's refresh layout, list, toolbar, action-button container and seven
 * order action buttons from the inflated view into the fragment's fields, and unbind sets every
 * one of them back to null. Each lookup is required, so a layout that lacks one of these ids, or
 * holds a view of another type under it, makes the constructor throw before the remaining fields
 * are set; the quoted description string is what appears in that error.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    private OrderDetailFragment fragment;

    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        this.fragment = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'listView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        // actionContainer is typed as a plain View, so findRequiredView is used with no cast and
        // any view class with this id is accepted.
        target.actionContainer = Utils.findRequiredView(source, ResourceIds.view_action_btn_container, "field 'actionContainer'");
        target.viewBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_view, "field 'viewBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_cancel, "field 'cancelBtn'", TextView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_delete, "field 'deleteBtn'", TextView.class);
        target.payBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_pay, "field 'payBtn'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_confirm, "field 'confirmBtn'", TextView.class);
        target.refundBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_refund, "field 'refundBtn'", TextView.class);
        target.inviteJoinBtn = Utils.findRequiredViewAsType(source, ResourceIds.btn_order_invite_join_group, "field 'inviteJoinBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderDetailFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding forgets the fragment before clearing the fields, so the null check above
        // catches a repeated call; after unbind these fields read as null until a new binding is
        // constructed.
        this.fragment = null;
        fragment.refreshLayout = null;
        fragment.listView = null;
        fragment.toolbar = null;
        fragment.actionContainer = null;
        fragment.viewBtn = null;
        fragment.cancelBtn = null;
        fragment.deleteBtn = null;
        fragment.payBtn = null;
        fragment.confirmBtn = null;
        fragment.refundBtn = null;
        fragment.inviteJoinBtn = null;
    }
}
