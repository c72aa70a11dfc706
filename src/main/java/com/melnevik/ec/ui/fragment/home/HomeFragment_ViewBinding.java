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

        // Throws IllegalStateException if source lacks this id or the view has another type. The
        // same holds for every lookup below.
        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'mRecyclerView'", ParentRecyclerView.class);

        target.mSearchView=Utils.findRequiredViewAsType(source,ResourceIds.ll_search,"field 'mSearchView'",LinearLayout.class);


        target.mRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        target.mIvTopBg = Utils.findRequiredViewAsType(source, ResourceIds.iv_bg_img, "field 'mIvTopBg'", ImageView.class);
    }
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Unbind is one-shot: target is nulled next, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields keeps the fragment from holding views after its view is gone.
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mSearchView=null;
        target.mRefreshLayout = null;
        target.mIvTopBg = null;
    }
}
