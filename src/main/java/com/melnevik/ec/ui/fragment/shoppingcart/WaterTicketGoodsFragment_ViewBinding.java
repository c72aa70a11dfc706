/*
 * Extends the shopping-cart binding with three more views of the water-ticket fragment. The base
 * constructor binds the shared views and listeners first. unbind clears this class's fields and
 * then lets the base class clear the rest.
 */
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

        target.commitLayout = Utils.findRequiredViewAsType(source, ResourceIds.rl_commit, "field 'commitLayout'", RelativeLayout.class);
        // This is the same view the base binding wires to commitOrder; here it is also exposed as
        // a TextView field.
        target.commitText = Utils.findRequiredViewAsType(source, ResourceIds.tv_commit, "field 'commitText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The base class's target field is private, so this class keeps its own reference and
        // checks it for a repeated unbind.
        WaterTicketGoodsFragment target = this.waterTicketTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.waterTicketTarget = null;

        target.commitLayout = null;
        target.commitText = null;
        target.bottomLayout = null;

        // The base cleanup runs last, once this class's fields are already cleared.
        super.unbind();
    }
}
