/*
 * Binds an OrderRefundFragment's toolbar, list and swipe layout, plus two clickable views that it
 * wires to the fragment's click handlers. For the confirm and select-all views, the constructor
 * finds the view once, casts it into the fragment field and keeps the raw view here. unbind nulls
 * the five fragment fields, then detaches both listeners and drops the held views.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class OrderRefundFragment_ViewBinding implements Unbinder {
    private OrderRefundFragment target;
    /**
     * These views carry click listeners set by this binding. They are kept so unbind can detach
     * them, and they are null afterwards.
     */
    private View refundConfirmView, selectAllView;

    public OrderRefundFragment_ViewBinding(final OrderRefundFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", RecyclerView.class);

        target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);

        // One lookup serves both the field and the listener. The description names both uses, so a
        // missing view reports each of them.
        View refundConfirm = Utils.findRequiredView(source, ResourceIds.btn_refund_confirm, "field 'confirmButton' and method 'handleConfirmClick'");
        // castView throws if the view under btn_refund_confirm is not a TextView.
        target.confirmButton = Utils.castView(refundConfirm, ResourceIds.btn_refund_confirm, "field 'confirmButton'", TextView.class);
        refundConfirmView = refundConfirm;
        // Debounced, so a quick double tap calls handleConfirmClick once.
        refundConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so handleConfirmClick receives the same view as
                // refundConfirmView.
                target.handleConfirmClick(v);

            }
        });

        View selectAll = Utils.findRequiredView(source, ResourceIds.cb_select_all, "field 'selectAllView' and method 'handleSelectAllClick'");
        // selectAllView is cast as a TextView, so the view in the layout must be a TextView or a
        // subclass.
        target.selectAllView = Utils.castView(selectAll, ResourceIds.cb_select_all, "field 'selectAllView'", TextView.class);
        selectAllView = selectAll;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleSelectAllClick(v);

            }
        });
    }

    @Override
    public void unbind() {
        OrderRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.confirmButton = null;
        target.selectAllView = null;

        // Detaching the listeners stops a pending click from reaching a fragment whose fields are
        // already null.
        refundConfirmView.setOnClickListener(null);
        refundConfirmView = null;

        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
