package com.melnevik.ec.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds nine required views of InputCodeFragment. Each lookup throws if its id is absent from
 * source or the view has another type, so the layout must contain all of them.
 */
public class InputCodeFragment_ViewBinding implements Unbinder {
  private InputCodeFragment target;

  public InputCodeFragment_ViewBinding(InputCodeFragment target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAfter = Utils.findRequiredViewAsType(source, ResourceIds.tv_time_after, "field 'mTvAfter'", TextView.class);
    target.mTvGetAgain = Utils.findRequiredViewAsType(source, ResourceIds.tv_get_again, "field 'mTvGetAgain'", TextView.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mTvChangeLogin = Utils.findRequiredViewAsType(source, ResourceIds.tv_change_login, "field 'mTvChangeLogin'", TextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, ResourceIds.edt_code, "field 'mEdtCode'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, ResourceIds.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvBig = Utils.findRequiredViewAsType(source, ResourceIds.tv_big_text, "field 'mTvBig'", TextView.class);
    target.mTvSmall = Utils.findRequiredViewAsType(source, ResourceIds.tv_small_text, "field 'mTvSmall'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeFragment target = this.target;
    // this.target is cleared first, so any later call fails here and the fields are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvAfter = null;
    target.mTvGetAgain = null;
    target.mMyToolbar = null;
    target.mTvChangeLogin = null;
    target.mEdtCode = null;
    target.mBtnLogin = null;
    target.mTvBig = null;
    target.mTvSmall = null;
  }
}
