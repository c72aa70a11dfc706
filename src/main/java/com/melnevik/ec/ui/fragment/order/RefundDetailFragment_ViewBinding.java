/*
 * Gives a RefundDetailFragment its toolbar and RecyclerView from the inflated source view and
 * takes them back on unbind.
 */
package com.melnevik.ec.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class RefundDetailFragment_ViewBinding implements Unbinder {
    private RefundDetailFragment target;

    public RefundDetailFragment_ViewBinding(RefundDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the toolbar id is absent or the view is not a
        // MyToolbar, and it names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundDetailFragment target = this.target;
        // Once the binding is unbound, target stays null and this check throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
