package com.melnevik.ec.ui.fragment.shoppingcart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import app.res.ResourceIds;

public class WaterTicketGoodsFragment_ViewBinding extends BaseShoppingCartGoodsFragment_ViewBinding {
    private WaterTicketGoodsFragment waterTicketTarget;

    public WaterTicketGoodsFragment_ViewBinding(WaterTicketGoodsFragment target, View source) {
        super(target, source);

        this.waterTicketTarget = target;

        target.mRlCommit = Utils.findRequiredViewAsType(source, ResourceIds.rl_commit, "field 'mRlCommit'", RelativeLayout.class);
        // This is the same view as the base commit click target; this line only exposes it as a
        // field.
        target.mTvCommit = Utils.findRequiredViewAsType(source, ResourceIds.tv_commit, "field 'mTvCommit'", TextView.class);
        target.mLLBottom = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaterTicketGoodsFragment target = this.waterTicketTarget;
        // Own fields are cleared before super.unbind, which then clears the base fields and
        // listeners. A second call throws here first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.waterTicketTarget = null;

        target.mRlCommit = null;
        target.mTvCommit = null;
        target.mLLBottom = null;

        super.unbind();
    }
}
