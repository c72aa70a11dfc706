/*
 * Binds the toolbar and the RecyclerView of a RefundApplyFragment and clears both on unbind. A
 * second unbind throws.
 */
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

        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        // Uses the recycler_view id. The layout must hold a RecyclerView under it, or binding
        // throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulled before the fields, so the null check marks this binding as spent.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
