/*
 * Binds the views of an address edit form into a BaseAddressModifyFragment and releases them
 * again. The constructor looks up each view by id under the given root and writes it into the
 * fragment's fields. unbind nulls those same fields and may run only once per binding, so the
 * fragment must not use these fields before construction or after unbind.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class BaseAddressModifyFragment_ViewBinding implements Unbinder {
  private BaseAddressModifyFragment target;

  /**
   * Each lookup throws IllegalStateException, quoting the field name string, when the id is absent
   * from source or the view has another class. A layout missing any of these eight views therefore
   * fails here, not later when the fragment first touches the field.
   */
  public BaseAddressModifyFragment_ViewBinding(BaseAddressModifyFragment target, View source) {
    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, ResourceIds.edt_name, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, ResourceIds.edt_phone, "field 'phoneEdit'", EditText.class);
    target.areaView = Utils.findRequiredViewAsType(source, ResourceIds.tv_area, "field 'areaView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, ResourceIds.tv_receiving_address, "field 'addressView'", TextView.class);
    target.detailEdit = Utils.findRequiredViewAsType(source, ResourceIds.edt_detail, "field 'detailEdit'", EditText.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, ResourceIds.switch_btn, "field 'defaultSwitch'", CheckBox.class);
    target.saveButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_save, "field 'saveButton'", Button.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_delete, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    BaseAddressModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.phoneEdit = null;
    target.areaView = null;
    target.addressView = null;
    target.detailEdit = null;
    target.defaultSwitch = null;
    target.saveButton = null;
    target.deleteButton = null;
  }
}
