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

/**
 * Binds the fragment's views and click handlers from its layout. Every lookup is required, so a
 * missing id throws when the binding is built, naming the field or method from the description
 * string.
 */
public class BaseShoppingCartGoodsFragment_ViewBinding implements Unbinder {
    private BaseShoppingCartGoodsFragment target;

    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View deleteView;
    private View selectAllView;
    private View commitView;

    public BaseShoppingCartGoodsFragment_ViewBinding(final BaseShoppingCartGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRvGoods'", RecyclerView.class);
        target.mIvSelectAll = Utils.findRequiredViewAsType(source, ResourceIds.iv_select, "field 'mIvSelectAll'", ImageView.class);
        view = Utils.findRequiredView(source, ResourceIds.tv_delete, "field 'mTvDelete' and method 'delete'");
        target.mTvDelete = Utils.castView(view, ResourceIds.tv_delete, "field 'mTvDelete'", TextView.class);
        deleteView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.ll_select_all, "method 'selectAll'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAll();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.tv_commit, "method 'account'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.account();
            }
        });
    }

    @Override
    public void unbind() {
        BaseShoppingCartGoodsFragment target = this.target;
        // A second unbind throws. The target is cleared before the fields, so a retry still throws
        // if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvGoods = null;
        target.mIvSelectAll = null;
        target.mTvDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
