package com.melnevik.ec.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * All six views are required. A missing id or a wrong type fails the whole binding in the
 * constructor.
 */
public class YstLoginFragment_ViewBinding implements Unbinder {
  private YstLoginFragment target;

  public YstLoginFragment_ViewBinding(YstLoginFragment target, View source) {
    this.target = target;

    target.mBtnPhoneLogin = Utils.findRequiredViewAsType(source, ResourceIds.btn_phone_login, "field 'mBtnPhoneLogin'", Button.class);
    // mBtnPassword is looked up as a TextView despite its name. A Button would also pass, since
    // Button extends TextView.
    target.mBtnPassword = Utils.findRequiredViewAsType(source, ResourceIds.btn_password_login, "field 'mBtnPassword'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, ResourceIds.tv_contract, "field 'mTvContract'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvEnterpriseLogin = Utils.findRequiredViewAsType(source, ResourceIds.tv_enterprise_login, "field 'mTvEnterpriseLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    YstLoginFragment target = this.target;
    // This check, together with the assignment below, makes unbind() one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPhoneLogin = null;
    target.mBtnPassword = null;
    target.mCheckBox = null;
    target.mTvContract = null;
    target.mToolbar = null;
    target.mTvEnterpriseLogin = null;
  }
}
