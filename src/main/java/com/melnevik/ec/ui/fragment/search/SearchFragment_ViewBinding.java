/*
 * Binds SearchFragment's back icon, search input, search text, history flow layout and the
 * delete-related layouts and texts from the inflated view, and unbind clears all ten fields. No
 * listeners are set up here: the binding only hands view references to the fragment and later
 * takes them back.
 */
package com.melnevik.ec.ui.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.yststore.ui.flowlayout.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment fragment;

    public SearchFragment_ViewBinding(SearchFragment fragment, View source) {
        this.fragment = fragment;
        fragment.ivBack = Utils.findRequiredViewAsType(source, ResourceIds.iv_back, "field 'ivBack'", ImageView.class);
        // A view under this id that is not an EditText, such as a plain TextView, makes the lookup
        // throw instead of binding a narrower type.
        fragment.etSearch = Utils.findRequiredViewAsType(source, ResourceIds.et_search_goods, "field 'etSearch'", EditText.class);
        fragment.tvSearch = Utils.findRequiredViewAsType(source, ResourceIds.tv_search, "field 'tvSearch'", TextView.class);
        fragment.flowHistory = Utils.findRequiredViewAsType(source, ResourceIds.fl_search_records, "field 'flowHistory'", FlowLayout.class);
        fragment.llHistory = Utils.findRequiredViewAsType(source, ResourceIds.ll_history_content, "field 'llHistory'", LinearLayout.class);
        fragment.ivDelete = Utils.findRequiredViewAsType(source, ResourceIds.iv_delete, "field 'ivDelete'", ImageView.class);
        fragment.llDelete = Utils.findRequiredViewAsType(source, ResourceIds.ll_delete, "field 'llDelete'", LinearLayout.class);
        fragment.tvDeleteAll = Utils.findRequiredViewAsType(source, ResourceIds.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
        fragment.tvDeleteCancel = Utils.findRequiredViewAsType(source, ResourceIds.tv_delete_cancel, "field 'tvDeleteCancel'", TextView.class);
        // llToolbar is bound last, so if any earlier lookup throws it stays unset.
        fragment.llToolbar = Utils.findRequiredViewAsType(source, ResourceIds.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fragment reference is dropped before the fields, so the binding holds nothing after
        // unbind and a repeated call is rejected by the null check.
        this.fragment = null;
        fragment.ivBack = null;
        fragment.etSearch = null;
        fragment.tvSearch = null;
        fragment.flowHistory = null;
        fragment.llHistory = null;
        fragment.ivDelete = null;
        fragment.llDelete = null;
        fragment.tvDeleteAll = null;
        fragment.tvDeleteCancel = null;
        fragment.llToolbar = null;
    }
}
