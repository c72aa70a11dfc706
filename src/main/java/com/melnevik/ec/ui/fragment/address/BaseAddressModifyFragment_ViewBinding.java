package com.melnevik.ec.ui.fragment.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Binds the address form's views into the fragment's fields and clears them again on unbind.
 */
public class BaseAddressModifyFragment_ViewBinding implements Unbinder {
  private BaseAddressModifyFragment target;

  public BaseAddressModifyFragment_ViewBinding(BaseAddressModifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.mEdtName = Utils.findRequiredViewAsType(source, ResourceIds.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, ResourceIds.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, ResourceIds.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, ResourceIds.tv_receiving_address, "field 'mTvReceiver'", TextView.class);
    target.mEdtDetail = Utils.findRequiredViewAsType(source, ResourceIds.edt_detail, "field 'mEdtDetail'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, ResourceIds.switch_btn, "field 'mCbDefault'", CheckBox.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, ResourceIds.btn_save, "field 'mBtnSave'", Button.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, ResourceIds.btn_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    BaseAddressModifyFragment target = this.target;
    // A second unbind fails here rather than repeating the reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTvArea = null;
    target.mTvReceiver = null;
    target.mEdtDetail = null;
    target.mCbDefault = null;
    target.mBtnSave = null;
    target.mBtnDelete = null;
  }
}
