/*
 * Looks up five views of the password login screen by resource id and stores them in the
 * fragment's fields. unbind() clears the same five fields and rejects a second call. No click
 * listeners are set in this class.
 */
package com.melnevik.ec.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  public PasswordLoginFragment_ViewBinding(PasswordLoginFragment target, View source) {
    this.target = target;

    // Each lookup requires the id under source and the stated class, and throws otherwise with the
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.bindAccountText = Utils.findRequiredViewAsType(source, ResourceIds.tv_bind_account, "field 'bindAccountText'", TextView.class);
    target.changeLoginText = Utils.findRequiredViewAsType(source, ResourceIds.tv_change_login, "field 'changeLoginText'", TextView.class);
    target.forgetPasswordText = Utils.findRequiredViewAsType(source, ResourceIds.tv_forget_password, "field 'forgetPasswordText'", TextView.class);
    target.clearAccountIcon = Utils.findRequiredViewAsType(source, ResourceIds.iv_account_clean, "field 'clearAccountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding no longer keeps the fragment reachable, and the check above blocks a
    // repeat call.
    this.target = null;

    target.toolbar = null;
    target.bindAccountText = null;
    target.changeLoginText = null;
    target.forgetPasswordText = null;
    target.clearAccountIcon = null;
  }
}
