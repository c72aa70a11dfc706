/*
 * Binds the login-choice screen's buttons, policy check box, contract text and toolbar to fragment
 * fields by resource id, and clears them again in unbind(). Only field assignment happens here; no
 * click listeners are set in this class, so unbind() has none to remove.
 */
package com.melnevik.ec.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class YstLoginFragment_ViewBinding implements Unbinder {
  private YstLoginFragment target;

  public YstLoginFragment_ViewBinding(YstLoginFragment target, View source) {
    this.target = target;

    // phoneLoginButton must be a Button. The entries for passwordLoginButton and
    // enterpriseLoginButton are typed as TextView, so their layout views may be any TextView
    // subclass.
    target.phoneLoginButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_phone_login, "field 'phoneLoginButton'", Button.class);
    // passwordLoginButton is looked up as a TextView despite its name. A Button would also pass,
    // since Button extends TextView.
    target.passwordLoginButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_password_login, "field 'passwordLoginButton'", TextView.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.checkbox, "field 'policyCheckBox'", CheckBox.class);
    target.contractText = Utils.findRequiredViewAsType(source, ResourceIds.tv_contract, "field 'contractText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.enterpriseLoginButton = Utils.findRequiredViewAsType(source, ResourceIds.tv_enterprise_login, "field 'enterpriseLoginButton'", TextView.class);
  }

  @Override
  public void unbind() {
    YstLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no fragment reference, and calling unbind() again throws
    // IllegalStateException.
    this.target = null;

    target.phoneLoginButton = null;
    target.passwordLoginButton = null;
    target.policyCheckBox = null;
    target.contractText = null;
    target.toolbar = null;
    target.enterpriseLoginButton = null;
  }
}
