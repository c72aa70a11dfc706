/*
 * Abstract binding for an address row: it exposes the edit icon view and keeps the bound Address,
 * which a subclass reads when it refreshes the row's views.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.address.Address;

public abstract class AdapterBuyingAddressBinding extends ViewDataBinding {
  public final ImageView editIcon;

  protected Address mAddress;

  protected AdapterBuyingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIcon = editIcon;
  }

  public abstract void setAddress(Address address);
}
