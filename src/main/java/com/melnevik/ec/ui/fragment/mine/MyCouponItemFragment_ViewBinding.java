/*
 * Binds the list RecyclerView of a MyCouponItemFragment layout and clears it on unbind.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class MyCouponItemFragment_ViewBinding implements Unbinder {
    private MyCouponItemFragment target;

    public MyCouponItemFragment_ViewBinding(MyCouponItemFragment target, View source) {
        this.target = target;

        // Looked up under recycler_view, not rv_list as in some of the other bindings. Renaming
        // the id in the layout makes this lookup throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        MyCouponItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
    }
}
