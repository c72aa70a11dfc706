/*
 * Adds toolbar3 to what BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding binds for a
 * ModifyUserMobilePhoneFragment, looking it up under the same toolbar id.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;

import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class ModifyUserMobilePhoneFragment_ViewBinding extends BaseCheckMobilePhoneBySmsCodeFragment_ViewBinding {
    private ModifyUserMobilePhoneFragment target;

    public ModifyUserMobilePhoneFragment_ViewBinding(ModifyUserMobilePhoneFragment target, View source) {
        // super runs first, so the base binding's views are found before toolbar3.
        super(target, source);
        this.target = target;

        target.toolbar3 = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar3'", MyToolbar.class);
    }

    @Override
    public void unbind() {
        ModifyUserMobilePhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar3 = null;
        // Called after toolbar3 is cleared, so this class's state is gone before the base unbinds.
        super.unbind();
    }
}
