/*
 * Extends BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding with one more field, toolbar2, bound
 * to the layout's toolbar view. It keeps its own typed target so it can reach toolbar2 without a
 * cast.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;

import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class ModifyUserMobilePhoneCheckFragment_ViewBinding extends BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding {
    private ModifyUserMobilePhoneCheckFragment target;

    public ModifyUserMobilePhoneCheckFragment_ViewBinding(ModifyUserMobilePhoneCheckFragment target, View source) {
        // The base binding runs first, so its views are bound before toolbar2.
        super(target, source);
        this.target = target;

        target.toolbar2 = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar2'", MyToolbar.class);
    }

    @Override
    public void unbind() {
        ModifyUserMobilePhoneCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar2 = null;
        // Clears this class's own field first, then lets the base binding release the views it
        // bound.
        super.unbind();
    }
}
