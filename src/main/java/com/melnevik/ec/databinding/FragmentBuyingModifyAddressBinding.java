/*
 * Declares the view handle for an address edit layout. A checkbox, two inputs and an area text are
 * public. The address being edited and the save handler live in protected fields that the concrete
 * subclass sets through the abstract setters and reads when it rebinds.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.ui.fragment.buying.ModifyAddressFragment;

public abstract class FragmentBuyingModifyAddressBinding extends ViewDataBinding {
  public final CheckBox defaultCheckBox;

  public final EditText receiverNameInput;

  public final EditText receiverPhoneInput;

  public final TextView areaText;

  protected Address mAddress;

  protected ModifyAddressFragment.AddressEditHandler mHandler;

  protected FragmentBuyingModifyAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox defaultCheckBox, EditText receiverNameInput,
      EditText receiverPhoneInput, TextView areaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCheckBox = defaultCheckBox;
    this.receiverNameInput = receiverNameInput;
    this.receiverPhoneInput = receiverPhoneInput;
    this.areaText = areaText;
  }

  public abstract void setAddress(Address address);

  /**
   * Returns the last address passed to setAddress, or null if none was set. Edits typed into the
   * inputs do not flow back into it here.
   */
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setHandler(ModifyAddressFragment.AddressEditHandler handler);
}
