/*
 * Binds the nine views of a code-entry login screen to fields of the fragment. Each view is found
 * by resource id under the given root view and checked against its expected class. No listeners
 * are attached here, so unbind() only has to null the fields. It must be called once; a second
 * call throws IllegalStateException.
 */
package com.melnevik.ec.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class InputCodeFragment_ViewBinding implements Unbinder {
  private InputCodeFragment target;

  public InputCodeFragment_ViewBinding(InputCodeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this constructor throw. Fields assigned before
    // the failing lookup stay set.
    target.timeText = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'timeText'", TextView.class);
    target.timeAfterText = Utils.findRequiredViewAsType(source, ResourceIds.tv_time_after, "field 'timeAfterText'", TextView.class);
    target.resendText = Utils.findRequiredViewAsType(source, ResourceIds.tv_get_again, "field 'resendText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.changeLoginLink = Utils.findRequiredViewAsType(source, ResourceIds.tv_change_login, "field 'changeLoginLink'", TextView.class);
    target.codeInput = Utils.findRequiredViewAsType(source, ResourceIds.edt_code, "field 'codeInput'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_login, "field 'loginButton'", Button.class);
    target.bigTextView = Utils.findRequiredViewAsType(source, ResourceIds.tv_big_text, "field 'bigTextView'", TextView.class);
    target.smallTextView = Utils.findRequiredViewAsType(source, ResourceIds.tv_small_text, "field 'smallTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means any later unbind() hits the exception above instead of
    // running a second pass.
    this.target = null;

    target.timeText = null;
    target.timeAfterText = null;
    target.resendText = null;
    target.toolbar = null;
    target.changeLoginLink = null;
    target.codeInput = null;
    target.loginButton = null;
    target.bigTextView = null;
    target.smallTextView = null;
  }
}
