/*
 * Binds SearchResultFragment's refresh layout, goods recycler view, top layout, two result text
 * views and a clean icon from the inflated layout into the fragment's fields; unbind sets all six
 * back to null and can run only once.
 */
package com.melnevik.ec.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment fragment;

    public SearchResultFragment_ViewBinding(SearchResultFragment fragment, View source) {
        this.fragment = fragment;
        // OrderDetailFragment also binds a view with the id swipeLayout; each binding searches
        // only inside the source view it is given, so the two do not clash.
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.recyclerView10 = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_goods, "field 'recyclerView10'", RecyclerView.class);
        fragment.topLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_top, "field 'topLayout'", LinearLayout.class);
        // The field name and the id differ: searchTextView is bound to tv_search_goods.
        fragment.searchTextView = Utils.findRequiredViewAsType(source, ResourceIds.tv_search_goods, "field 'searchTextView'", TextView.class);
        fragment.totalTextView = Utils.findRequiredViewAsType(source, ResourceIds.tv_search_total, "field 'totalTextView'", TextView.class);
        // cleanIcon is bound as an ImageView; any other view type under iv_clean makes the
        // constructor throw.
        fragment.cleanIcon = Utils.findRequiredViewAsType(source, ResourceIds.iv_clean, "field 'cleanIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchResultFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the fragment reference cleared, a second unbind throws IllegalStateException
        // instead of touching the fragment again.
        this.fragment = null;
        fragment.swipeRefreshLayout = null;
        fragment.recyclerView10 = null;
        fragment.topLayout = null;
        fragment.searchTextView = null;
        fragment.totalTextView = null;
        fragment.cleanIcon = null;
    }
}
