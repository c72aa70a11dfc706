/*
 * Binds the SwipeRefreshLayout and the RecyclerView of an OrderListFragment layout and clears both
 * on unbind. After one unbind, target is null and any further call throws IllegalStateException.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Both lookups throw if their id is missing or the view has another class. The quoted text
        // names the field in that message.
        target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
    }
}
