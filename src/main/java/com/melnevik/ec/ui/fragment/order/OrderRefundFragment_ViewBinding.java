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
     * Held so unbind can detach the click listeners from these two views.
     */
    private View refundConfirmView, selectAllView;

    public OrderRefundFragment_ViewBinding(final OrderRefundFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'mRecyclerView'", RecyclerView.class);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        // One lookup serves both the field and the click listener. castView then checks the type
        // and throws IllegalStateException on a mismatch.
        View refundConfirm = Utils.findRequiredView(source, ResourceIds.btn_refund_confirm, "field 'mBtnRefundConfirm' and method 'confirm'");
        target.mBtnRefundConfirm = Utils.castView(refundConfirm, ResourceIds.btn_refund_confirm, "field 'mBtnRefundConfirm'", TextView.class);
        refundConfirmView = refundConfirm;
        // Debounced, so a quick double tap calls confirm once.
        refundConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm(v);

            }
        });

        View selectAll = Utils.findRequiredView(source, ResourceIds.cb_select_all, "field 'mCbSelectAll' and method 'selectAll'");
        // mCbSelectAll is cast as a TextView, so the view in the layout must be a TextView or a
        // subclass.
        target.mCbSelectAll = Utils.castView(selectAll, ResourceIds.cb_select_all, "field 'mCbSelectAll'", TextView.class);
        selectAllView = selectAll;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAll(v);

            }
        });
    }

    @Override
    public void unbind() {
        OrderRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mBtnRefundConfirm = null;
        target.mCbSelectAll = null;

        // Removing the listeners lets go of the fragment they capture.
        refundConfirmView.setOnClickListener(null);
        refundConfirmView = null;

        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
