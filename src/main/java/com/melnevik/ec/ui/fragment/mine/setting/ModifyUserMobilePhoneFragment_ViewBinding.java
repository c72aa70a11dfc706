package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;

import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class ModifyUserMobilePhoneFragment_ViewBinding extends BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding {
    private ModifyUserMobilePhoneFragment target;

    public ModifyUserMobilePhoneFragment_ViewBinding(ModifyUserMobilePhoneFragment target, View source) {
        // The superclass binds its views first; this class then adds only the toolbar.
        super(target, source);
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    }

    @Override
    public void unbind() {
        ModifyUserMobilePhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolbar = null;
        // Releases the base class's bindings after the toolbar field is cleared.
        super.unbind();
    }
}
