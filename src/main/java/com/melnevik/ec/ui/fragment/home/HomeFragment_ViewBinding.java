/*
 * Binds five views of the home layout into a HomeFragment and releases them again. The constructor
 * looks up each view by id in source and stores it in a target field. unbind nulls those fields
 * and the stored target, so it works once per binding.
 */
package com.melnevik.ec.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.recycler.ParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", ParentRecyclerView.class);

        target.searchLayout=Utils.findRequiredViewAsType(source,ResourceIds.ll_search,"field 'searchLayout'",LinearLayout.class);


        target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.backgroundImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_bg_img, "field 'backgroundImage'", ImageView.class);
    }
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading target into a local first lets this check catch a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.searchLayout=null;
        target.refreshLayout = null;
        target.backgroundImage = null;
    }
}
