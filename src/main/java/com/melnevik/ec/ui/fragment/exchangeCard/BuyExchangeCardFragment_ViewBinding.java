/*
 * Connects BuyExchangeCardFragment's toolbar, recycler view and swipe-layout fields to views found
 * by id under the given root view, failing if any is missing or has the wrong type. unbind sets
 * those fields and its own target reference back to null, and may run only once.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevik.ec.R;
import com.melnevik.ec.ui.view.MyToolbar;

public class BuyExchangeCardFragment_ViewBinding implements Unbinder {
    private BuyExchangeCardFragment target;

    public BuyExchangeCardFragment_ViewBinding(BuyExchangeCardFragment target, View source) {
        this.target = target;

        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", MyToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_exchange_card, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BuyExchangeCardFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myToolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
