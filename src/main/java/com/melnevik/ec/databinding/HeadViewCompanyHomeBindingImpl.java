/*
 * Binds a company header layout to a CompanyHomeViewModel: five observable string fields fill four
 * text views and an image, and text typed into those views is written back into the same fields.
 * Each change path sets a bit in mDirtyFlags, either from an observed field (slots 0–4, through
 * onFieldChange) or from invalidateAll. executeBindings later consumes those bits and refreshes
 * only the views whose masks match. The view model and click callback come from the inherited
 * viewModel and callback fields, read each time they are needed, and both click listeners share
 * onClick, which tells them apart by the source id given at construction.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import callback.OnClickListenerImpl;

import com.melnevik.ec.ui.fragment.inbuy.CompanyHomeFragment;
import com.melnevik.ec.ui.state.CompanyHomeViewModel;

import app.res.BR;
import app.res.ResourceIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements OnClickListenerImpl.ClickListener so both click listeners built in the constructor
 * funnel into onClick, each with its own source id.
 */
public class HeadViewCompanyHomeBindingImpl extends HeadViewCompanyHomeBinding implements OnClickListenerImpl.ClickListener {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; the number stored for each id is
     * its index in the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_sku_type takes index 7, the last of the 8 slots requested in the public constructor,
        // and that view is handed to the base constructor.
        sViewsWithIds.put(ResourceIds.iv_sku_type, 7);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Each text view below is filled from one view-model field in executeBindings and watched by
     * one inverse listener; the pairing comes from the code, not the view name, so tvCompanyName
     * shows nickname.
     */
    private final TextView tvCompanyName;
    private final TextView tvCompanyCode;
    private final TextView tvCompanyPhone;
    private final ImageView ivSkuType;
    private final TextView tvCompanyAddress;
    /**
     * Source id 1, set on ivSkuType; onClick turns it into onUnbindClick.
     */
    private final View.OnClickListener clickListenerOne;
    /**
     * Source id 2, set on tvCompanyAddress; onClick turns it into onAddressRowClick.
     */
    private final View.OnClickListener clickListenerTwo;
    /**
     * Two-way path: text the user edits in tvCompanyName is written back into
     * viewModel.nickname. Nothing happens while the view model or that field is null.
     */
    private InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.set(text)
            String callbackArg$0 = TextViewBindingAdapter.getTextString(tvCompanyName);
            // localize variables for thread safety
            CompanyHomeViewModel androidDataBindingInverseBinding$1 = viewModel;
            // Without a view model or field, the typed text is dropped and stored nowhere.
            if (androidDataBindingInverseBinding$1 != null) {
                ObservableField androidDataBindingInverseBinding$1Nickname1 = androidDataBindingInverseBinding$1.nickname;
                if (androidDataBindingInverseBinding$1Nickname1 != null) {
                    // set fires the field's callbacks, which return through onFieldChange slot 3
                    // as bit 0x8; setText in executeBindings then finds the text unchanged and
                    // leaves the view alone, so the round trip does not loop.
                    androidDataBindingInverseBinding$1Nickname1.set(callbackArg$0);
                }
            }
        }
    };
    /**
     * Same write-back, from tvCompanyCode into companyName.
     */
    private InverseBindingListener companyCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.set(text)
            String callbackArg$0 = TextViewBindingAdapter.getTextString(tvCompanyCode);
            // localize variables for thread safety
            CompanyHomeViewModel androidDataBindingInverseBinding$2 = viewModel;
            if (androidDataBindingInverseBinding$2 != null) {
                ObservableField androidDataBindingInverseBinding$2CompanyName1 = androidDataBindingInverseBinding$2.companyName;
                if (androidDataBindingInverseBinding$2CompanyName1 != null) {
                    androidDataBindingInverseBinding$2CompanyName1.set(callbackArg$0);
                }
            }
        }
    };
    /**
     * Same write-back, from tvCompanyPhone into email.
     */
    private InverseBindingListener companyPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.set(text)
            String callbackArg$0 = TextViewBindingAdapter.getTextString(tvCompanyPhone);
            // localize variables for thread safety
            CompanyHomeViewModel androidDataBindingInverseBinding$3 = viewModel;
            if (androidDataBindingInverseBinding$3 != null) {
                ObservableField androidDataBindingInverseBinding$3Email1 = androidDataBindingInverseBinding$3.email;
                if (androidDataBindingInverseBinding$3Email1 != null) {
                    androidDataBindingInverseBinding$3Email1.set(callbackArg$0);
                }
            }
        }
    };
    /**
     * Same write-back, from tvCompanyAddress into address.
     */
    private InverseBindingListener companyAddressListener = new InverseBindingListener() {
        // tvCompanyAddress is both editable through this listener and clickable through
        // clickListenerTwo.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.set(text)
            String callbackArg$0 = TextViewBindingAdapter.getTextString(tvCompanyAddress);
            // localize variables for thread safety
            CompanyHomeViewModel androidDataBindingInverseBinding$4 = viewModel;
            if (androidDataBindingInverseBinding$4 != null) {
                ObservableField androidDataBindingInverseBinding$4Address1 = androidDataBindingInverseBinding$4.address;
                if (androidDataBindingInverseBinding$4Address1 != null) {
                    androidDataBindingInverseBinding$4Address1.set(callbackArg$0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public HeadViewCompanyHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of views (indices 0–7) that mapBindings collects from the root; the
        // private constructor reads the resulting array by those indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Address is slot 2. Only a whole-object notification (BR._all, which ObservableField.set
     * sends) marks bit 0x4; any other id returns false and schedules nothing. Returning true lets
     * the base class request a rebind.
     */
    private boolean onFieldChangeAddress(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, with the same BR._all rule.
     */
    private boolean onFieldChangeEmail(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1.
     */
    private boolean onFieldChangeCompanyName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8.
     */
    private boolean onFieldChangeNickname(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10.
     */
    private boolean onFieldChangeAvatarUrl(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number passed to OnClickListenerImpl in the constructor; any other id
        // does nothing, and a null callback makes either click a no-op.
        switch (sourceId) {
            case 1: {
                // Read once into a local so the null check and the call see the same handler.
                CompanyHomeFragment.HomeClickHandler androidDataBindingHandlersClickHandler = callback;
                if (androidDataBindingHandlersClickHandler != null) {
                    androidDataBindingHandlersClickHandler.onUnbindClick();
                }
                break;
            }
            case 2: {
                CompanyHomeFragment.HomeClickHandler androidDataBindingHandlersClickHandler = callback;
                if (androidDataBindingHandlersClickHandler != null) {
                    androidDataBindingHandlersClickHandler.onAddressRowClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the field handlers use, so a change
        // arriving while views are written sets a fresh bit for a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CompanyHomeViewModel viewModel = this.viewModel;
        // viewModel.companyName.get()
        String viewModelCompanyNameAndroidXDatabindingViewDataBindingSafeUnbox = null;
        // viewModel.email.get()
        String viewModelEmailAndroidXDatabindingViewDataBindingSafeUnbox = null;
        // viewModel.address.get()
        String viewModelAddressAndroidXDatabindingViewDataBindingSafeUnbox = null;
        // viewModel.nickname.get()
        String viewModelNicknameAndroidXDatabindingViewDataBindingSafeUnbox = null;
        // viewModel.avatarUrl.get()
        String viewModelAvatarUrlAndroidXDatabindingViewDataBindingSafeUnbox = null;

        // 0xdf is the union of the five field masks below; when none of those bits is set, no
        // field is read or re-registered.
        if ((dirtyFlags & (0xdfL)) != 0) {
            // Each mask is one field's bit plus 0x80 from invalidateAll. Example: after only
            // nickname changed, dirtyFlags is 0x8, so 0x8 & 0xc1 is 0 and companyName is skipped,
            // while 0xc8 matches.
            if ((dirtyFlags & (0xc1L)) != 0) {
                ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelCompanyName = null;
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelCompanyName = viewModel.companyName;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the field or view model is null, so a field of an earlier view model stops
                // dirtying this binding.
                updateRegistration(0, androidXDatabindingViewDataBindingSafeUnboxViewModelCompanyName);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelCompanyName != null) {
                    // A null field leaves the value null, and that null is what setText receives
                    // below.
                    viewModelCompanyNameAndroidXDatabindingViewDataBindingSafeUnbox = (String) androidXDatabindingViewDataBindingSafeUnboxViewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & (0xc2L)) != 0) {
                ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelEmail = null;
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelEmail = viewModel.email;
                }
                updateRegistration(1, androidXDatabindingViewDataBindingSafeUnboxViewModelEmail);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelEmail != null) {
                    viewModelEmailAndroidXDatabindingViewDataBindingSafeUnbox = (String) androidXDatabindingViewDataBindingSafeUnboxViewModelEmail.get();
                }
            }
            if ((dirtyFlags & (0xc4L)) != 0) {
                ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelAddress = null;
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelAddress = viewModel.address;
                }
                updateRegistration(2, androidXDatabindingViewDataBindingSafeUnboxViewModelAddress);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelAddress != null) {
                    viewModelAddressAndroidXDatabindingViewDataBindingSafeUnbox = (String) androidXDatabindingViewDataBindingSafeUnboxViewModelAddress.get();
                }
            }
            if ((dirtyFlags & (0xc8L)) != 0) {
                ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelNickname = null;
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelNickname = viewModel.nickname;
                }
                updateRegistration(3, androidXDatabindingViewDataBindingSafeUnboxViewModelNickname);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelNickname != null) {
                    viewModelNicknameAndroidXDatabindingViewDataBindingSafeUnbox = (String) androidXDatabindingViewDataBindingSafeUnboxViewModelNickname.get();
                }
            }
            if ((dirtyFlags & (0xd0L)) != 0) {
                ObservableField androidXDatabindingViewDataBindingSafeUnboxViewModelAvatarUrl = null;
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(4, androidXDatabindingViewDataBindingSafeUnboxViewModelAvatarUrl);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelAvatarUrl != null) {
                    viewModelAvatarUrlAndroidXDatabindingViewDataBindingSafeUnbox = (String) androidXDatabindingViewDataBindingSafeUnboxViewModelAvatarUrl.get();
                }
            }
        }
        // secondImage is driven by avatarUrl, which is slot 4 and bit 0x10.
        if ((dirtyFlags & (0xd0L)) != 0) {
            // Runs for the avatarUrl bit or invalidateAll; the URL is null when the view model or
            // its field is null.
            ViewBindings.loadImage(this.secondImage, viewModelAvatarUrlAndroidXDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & (0xc8L)) != 0) {
            // Nickname fills tvCompanyName.
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelNicknameAndroidXDatabindingViewDataBindingSafeUnbox);
        }
        // one-time setup of text watchers and click listeners
        if ((dirtyFlags & (0x80L)) != 0) {
            // Only the inverse listener is passed and the three text-watcher callbacks before it
            // stay null, so edits reach the view model only through companyNameListener and its
            // siblings.
            TextViewBindingAdapter.setTextWatcher(this.tvCompanyName, null, null, null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.tvCompanyCode, null, null, null, companyCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.tvCompanyPhone, null, null, null, companyPhoneListener);
            // ivSkuType gets source id 1 (unbind), tvCompanyAddress source id 2 (address row).
            ViewBindings.setOnClick(this.ivSkuType, clickListenerOne);
            ViewBindings.setOnClick(this.tvCompanyAddress, clickListenerTwo);
            TextViewBindingAdapter.setTextWatcher(this.tvCompanyAddress, null, null, null, companyAddressListener);
        }
        if ((dirtyFlags & (0xc1L)) != 0) {
            // companyName fills tvCompanyCode and email fills tvCompanyPhone, the same fields the
            // matching inverse listeners write to.
            TextViewBindingAdapter.setText(this.tvCompanyCode, viewModelCompanyNameAndroidXDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & (0xc2L)) != 0) {
            TextViewBindingAdapter.setText(this.tvCompanyPhone, viewModelEmailAndroidXDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & (0xc4L)) != 0) {
            // address fills tvCompanyAddress.
            TextViewBindingAdapter.setText(this.tvCompanyAddress, viewModelAddressAndroidXDatabindingViewDataBindingSafeUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, so it stays true after construction until the first
        // executeBindings clears 0x80.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing earlier bits with 0x80; every mask in executeBindings
        // contains 0x80, so the next pass still refreshes every view and also installs the
        // listeners.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings, and slot n sets bit
     * 1<<n. Example: slot 3 (nickname) sets 0x8, which mask 0xc8 picks up to refresh
     * tvCompanyName.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false and never schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onFieldChangeCompanyName((ObservableField) object, fieldId);
            case 1:
                return onFieldChangeEmail((ObservableField) object, fieldId);
            case 2:
                return onFieldChangeAddress((ObservableField) object, fieldId);
            case 3:
                return onFieldChangeNickname((ObservableField) object, fieldId);
            case 4:
                return onFieldChangeAvatarUrl((ObservableField) object, fieldId);
        }
        return false;
    }

    private HeadViewCompanyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching updateRegistration ids 0–4 and the cases
        // of onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            );
        // secondImage is held by the base class; clearing tags here and below removes the markers
        // mapBindings used to find the views.
        this.secondImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCompanyName = (TextView) bindings[2];
        this.tvCompanyName.setTag(null);
        this.tvCompanyCode = (TextView) bindings[3];
        this.tvCompanyCode.setTag(null);
        this.tvCompanyPhone = (TextView) bindings[4];
        this.tvCompanyPhone.setTag(null);
        this.ivSkuType = (ImageView) bindings[5];
        this.ivSkuType.setTag(null);
        this.tvCompanyAddress = (TextView) bindings[6];
        this.tvCompanyAddress.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        clickListenerOne = new OnClickListenerImpl(this, 1);
        clickListenerTwo = new OnClickListenerImpl(this, 2);
        // Sets 0x80 and schedules the first full pass, so views, watchers and click listeners are
        // in place before anything else dirties the binding.
        invalidateAll();
    }
}
