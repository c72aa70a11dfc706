/*
 * Binds a SaleAfterFragment's toolbar, list and refresh layout, then clears the same three fields
 * on unbind. The field named refreshLayout holds a SwipeRefreshLayout looked up under the
 * swipeLayout id.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class SaleAfterFragment_ViewBinding implements Unbinder {
    private SaleAfterFragment target;

    public SaleAfterFragment_ViewBinding(SaleAfterFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", RecyclerView.class);

        // The view under swipeLayout must be a SwipeRefreshLayout or a subclass; otherwise this
        // lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SaleAfterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail at once rather than null the fields
        // again.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
