/*
 * Looks up the fragment's toolbar, list, select-all icon and delete text in the given root view
 * and assigns them to the fragment's fields. It also attaches click listeners that call the
 * fragment's deleteSelected, toggleSelectAll and commitOrder methods. unbind reverses all of this
 * and may run only once.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class BaseShoppingCartGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the binding as already released.
     */
    private BaseShoppingCartGoodsFragment target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View deleteView;
    private View selectAllView;
    private View commitView;

    public BaseShoppingCartGoodsFragment_ViewBinding(final BaseShoppingCartGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.selectAllIcon = Utils.findRequiredViewAsType(source, ResourceIds.iv_select, "field 'selectAllIcon'", ImageView.class);
        // One lookup serves both the field and the listener, so the error text names both if the
        // view is missing.
        view = Utils.findRequiredView(source, ResourceIds.tv_delete, "field 'deleteTextView' and method 'deleteSelected'");
        target.deleteTextView = Utils.castView(view, ResourceIds.tv_delete, "field 'deleteTextView'", TextView.class);
        deleteView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
        // deleteSelected twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteSelected();
            }
        });
        // This view gets no fragment field, only the toggleSelectAll listener.
        view = Utils.findRequiredView(source, ResourceIds.ll_select_all, "method 'toggleSelectAll'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleSelectAll();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.tv_commit, "method 'commitOrder'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitOrder();
            }
        });
    }

    @Override
    public void unbind() {
        BaseShoppingCartGoodsFragment target = this.target;
        // A second call throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.selectAllIcon = null;
        target.deleteTextView = null;

        // Detaching the listeners drops the anonymous classes' references to the fragment, which
        // would otherwise stay reachable from the views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
