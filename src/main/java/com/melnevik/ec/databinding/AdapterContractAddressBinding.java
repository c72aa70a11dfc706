/*
 * Declares the row binding for one contract address: it holds an Address and a nullable checked
 * flag and exposes the badge, location icon and the address, phone and name texts to callers. A
 * subclass implements the two setters and performs the view updates.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.address.Address;

public abstract class AdapterContractAddressBinding extends ViewDataBinding {

    /**
     * Left nullable. The implementation unboxes null as false, so a row with no checked value
     * shows as unselected.
     */
    protected Boolean mChecked;
    protected Address mAddress;
    public final ImageView badgeView;
    public final ImageView locationIcon;
    public final TextView addressView;
    public final TextView phoneView;
    public final TextView nameView;

    /**
     * Receives the already-mapped views from the subclass and keeps them as public final fields.
     */
    protected AdapterContractAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeView
        , ImageView locationIcon
        , TextView addressView
        , TextView phoneView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.locationIcon = locationIcon;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.nameView = nameView;
    }

    public abstract void setAddress(Address Address);

    public abstract void setChecked(Boolean Checked);
}
