/*
 * Renders a selectable address row with receiver name, phone and full address. A checked flag
 * recolors those three texts, swaps the location icon and shows or hides a badge. The bits are 0x1
 * checked, 0x2 address and 0x4 full invalidation. executeBindings applies styling under mask 0x5
 * and text under mask 0x6, so toggling selection leaves the text alone and a new address leaves
 * the styling alone.
 */
package com.melnevik.ec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.ColorRes;
import app.res.DrawableIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnevik.ec.data.entity.address.Address;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterContractAddressBindingImpl extends AdapterContractAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so all six slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    // bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public AdapterContractAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 through 5, each cast to a view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterContractAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: badge is slot 5, location icon 1, address 2, phone 4
        // and name 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.badgeView.setTag(null);
        this.locationIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Invalidation sets bit 0x4, which lies in both the 0x5 and 0x6 masks, so the first pass
        // applies styling and text together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit alone.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddress(Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((Address) variable);
        } else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean checked = mChecked;
        Address address = mAddress;
        // 0x5 means checked changed (0x1) or full invalidation (0x4).
        long checkedDirty = dirtyFlags & 0x5L;
        // Starts as null because it is assigned only when the address is present. A null address
        // therefore clears the address text.
        String addressFullAddress = null;
        int nameColor;
        int phoneColor;
        Drawable locationDrawable;
        int addressColor;
        boolean badgeHidden;
        if (checkedDirty != 0L) {
            // A null flag unboxes to false, giving the unselected colors and icon.
            boolean checkedUnboxed = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                long flags;
                long extraFlag;
                if (checkedUnboxed) {
                    // These bits record, in the local copy only, which resource branch each
                    // checked-dependent value took.
                    flags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                    extraFlag = 0x400L;
                } else {
                    flags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                    extraFlag = 0x200L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Selected rows use tab_select for the name, and likewise for the phone and address
            // colors computed below. Unselected rows use black.
            nameColor = ViewDataBinding.getColorFromResource(nameView, checkedUnboxed ? ColorRes.tab_select : ColorRes.black);
            phoneColor = ViewDataBinding.getColorFromResource(phoneView, checkedUnboxed ? ColorRes.tab_select : ColorRes.black);
            // The drawable is loaded through AppCompatResources with the icon's context, using the
            // selected or normal location icon.
            locationDrawable = AppCompatResources.getDrawable(locationIcon.getContext(), checkedUnboxed ? DrawableIds.icon_location_select : DrawableIds.icon_location_normal);
            boolean notChecked = !checkedUnboxed;
            TextView colorView;
            int colorId;
            if (checkedUnboxed) {
                colorView = addressView;
                colorId = ColorRes.tab_select;
            } else {
                colorView = addressView;
                colorId = ColorRes.black;
            }
            addressColor = ViewDataBinding.getColorFromResource(colorView, colorId);
            // The badge is hidden when the row is not checked. For example, checked null gives
            // checkedUnboxed false, so notChecked is true and badgeHidden is true.
            badgeHidden = ViewDataBinding.safeUnbox(notChecked);
        } else {
            // Defaults for a pass where only the address changed. They are not applied, because
            // the styling block below needs the 0x5 mask.
            nameColor = 0;
            locationDrawable = null;
            addressColor = 0;
            phoneColor = 0;
            badgeHidden = false;
        }
        long addressDirty = 0x6L & dirtyFlags;
        String addressReceiverName;
        String addressReceiverPhone;
        // Values are read only when the address is dirty and non-null. A dirty null address sets
        // all three texts to null.
        if (addressDirty != 0L && address != null) {
            addressReceiverPhone = address.getReceiverPhone();
            addressReceiverName = address.getReceiverName();
            addressFullAddress = address.getFullAddress();
        } else {
            addressReceiverPhone = null;
            addressReceiverName = null;
        }
        // Uses the same mask as checkedDirty, so colors and icons are written exactly when they
        // were computed above.
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindings.setViewHidden(this.badgeView, badgeHidden);
            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, locationDrawable);
            this.addressView.setTextColor(addressColor);
            this.phoneView.setTextColor(phoneColor);
            this.nameView.setTextColor(nameColor);
        }
        // Text views are written only when the address or full-invalidation bit is set.
        if (addressDirty != 0L) {
            TextViewBindingAdapter.setText(this.addressView, addressFullAddress);
            TextViewBindingAdapter.setText(this.phoneView, addressReceiverPhone);
            TextViewBindingAdapter.setText(this.nameView, addressReceiverName);
        }
    }
}
