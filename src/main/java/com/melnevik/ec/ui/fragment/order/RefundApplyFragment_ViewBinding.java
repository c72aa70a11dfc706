package com.melnevik.ec.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class RefundApplyFragment_ViewBinding implements Unbinder {
    private RefundApplyFragment target;

    public RefundApplyFragment_ViewBinding(RefundApplyFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);

        // Uses recycler_view as the list id. The view must be a RecyclerView, or binding throws
        // IllegalStateException.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundApplyFragment target = this.target;
        // A repeated unbind throws, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
