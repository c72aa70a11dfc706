/*
 * Binds a GoodsDetailFragment's view fields and click handlers to views found under a source view,
 * and undoes that in unbind. The constructor looks up each view by id and stores it on the target.
 * For four buttons it also keeps the view in its own field and attaches a debouncing click
 * listener that calls a target method. unbind is single-use: it clears the target's fields and
 * every listener, and a second call throws IllegalStateException because target is already null.
 */
package com.melnevik.ec.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevik.ec.R;
import com.melnevik.ec.ui.view.MyToolbar;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
    private GoodsDetailFragment target;

    /**
     * These button views are kept only so unbind can detach their listeners; the last two buttons
     * have no field on the target.
     */
    private View btnAddShopCartView;
    private View btnBuyView;
    private View btnToShopCartView;
    private View btnToHomeView;

    public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes this throw with the description string in
        // the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", MyToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The view is looked up once and cast separately, so the same object becomes both the
        // mBtnAddShopCart field and the listener host.
        view = Utils.findRequiredView(source, R.id.btn_add_shop_cart, "field 'mBtnAddShopCart' and method 'addShopCart'");
        target.mBtnAddShopCart = Utils.castView(view, R.id.btn_add_shop_cart, "field 'mBtnAddShopCart'", Button.class);
        this.btnAddShopCartView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap calls addShopCart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addShopCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'buyNow'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
        this.btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyNow();
            }
        });
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.view_bottom, "field 'mBottomView'");
        // Only a click handler is bound here, because the fragment has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_to_shop_cart, "method 'goShopCart'");
        this.btnToShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShopCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_home, "method 'goHome'");
        this.btnToHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHome();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first while the old target's fields are still
        // cleared below.
        GoodsDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mBtnAddShopCart = null;
            target.mBtnBuy = null;
            target.mTvReason = null;
            target.mBottomView = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // anonymous listeners that reference the fragment.
            this.btnAddShopCartView.setOnClickListener(null);
            this.btnAddShopCartView = null;
            this.btnBuyView.setOnClickListener(null);
            this.btnBuyView = null;
            this.btnToShopCartView.setOnClickListener(null);
            this.btnToShopCartView = null;
            this.btnToHomeView.setOnClickListener(null);
            this.btnToHomeView = null;
        }
    }

}
