/*
 * Shows a company view model's five observable fields (nickname, company name, email, address,
 * avatar URL) in the home layout and writes text edits back into four of them. Each field is
 * registered under its own local id 0 to 4; a change arrives in onFieldChange, sets that field's
 * dirty bit and requests a rebind, and executeBindings then re-reads only the fields whose own
 * bit, or the view model or everything bit, is set. Two click listeners route taps on the icon and
 * the address row to the handler through onClick.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.CompanyHomeFragment;
import com.melnevik.ec.ui.state.CompanyHomeViewModel;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.ResourceIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

public class FragmentCompanyHomeBindingImpl extends FragmentCompanyHomeBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView priceView;
    private final ImageView iconView;
    private final TextView tagView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname
            String titleText = TextViewBindingAdapter.getTextString(titleView);
            // Reads the view model at edit time; with no model, or a null nickname field, the
            // typed text is dropped.
            CompanyHomeViewModel viewModel = FragmentCompanyHomeBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField nickname = viewModel.nickname;
                if (nickname != null) {
                    nickname.set(titleText);
                }
            }
        }
    };
    private InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName
            String subtitleText = TextViewBindingAdapter.getTextString(subtitleView);
            // Same null handling as titleWatcher, targeting companyName, which executeBindings
            // shows in subtitleView.
            CompanyHomeViewModel viewModel = FragmentCompanyHomeBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField companyName = viewModel.companyName;
                if (companyName != null) {
                    companyName.set(subtitleText);
                }
            }
        }
    };
    /**
     * priceView edits go to email, the same field executeBindings shows in priceView.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String priceText = TextViewBindingAdapter.getTextString(priceView);
            CompanyHomeViewModel viewModel = FragmentCompanyHomeBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField email = viewModel.email;
                if (email != null) {
                    email.set(priceText);
                }
            }
        }
    };
    /**
     * tagView edits go to address, the field shown in tagView.
     */
    private InverseBindingListener tagWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            String tagText = TextViewBindingAdapter.getTextString(tagView);
            CompanyHomeViewModel viewModel = FragmentCompanyHomeBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField address = viewModel.address;
                if (address != null) {
                    address.set(tagText);
                }
            }
        }
    };
    // State Tracking: 1 = companyName, 2 = email, 4 = address, 8 = nickname,
    // 0x10 = imageUrl, 0x20 = listener, 0x40 = viewModel, 0x80 = everything
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the SKU type image is found by resource id; it takes slot 8 and gets no bindings in
        // executeBindings.
        sViewsWithIds.put(ResourceIds.iv_sku_type, 8);
    }

    public FragmentCompanyHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the swipe layout root, 1 to 6 the bound views, 7 the list and 8 the SKU
        // type image, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, ids 0 to 4, one per ObservableField registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.actionImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.tagView = (android.widget.TextView) bindings[6];
        this.tagView.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.firstClickListener = new OnClickListenerImpl(this, 2);
        this.secondClickListener = new OnClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeAddress(ObservableField address, int fieldId) {
        // Only a whole-object notification marks the field dirty; any other field id returns false
        // and triggers no rebind. The other four handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmail(ObservableField email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCompanyName(ObservableField companyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNickname(ObservableField nickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImageUrl(ObservableField imageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The image URL bit 0x10 drives actionImage, loaded from the model's avatarUrl
                // field.
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(CompanyHomeFragment.HomeClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x20 is left out of every mask in executeBindings, so a new handler re-reads no
            // fields; onClick picks it up at click time.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CompanyHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 sits in every field mask, so a new view model re-reads all five fields and
            // moves all five registrations to its ObservableFields.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A null handler turns both clicks into no-ops; ids other than 1 and 2 are ignored.
        CompanyHomeFragment.HomeClickHandler handler = listener;
        if (sourceId == 1) {
            if (handler != null) {
                handler.onUnbindClick();
            }
        } else if (sourceId == 2) {
            if (handler != null) {
                handler.onAddressRowClick();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a wrong type for a known id fails
        // the cast.
        if (BR.listener == variableId) {
            setListener((CompanyHomeFragment.HomeClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy then clear under the lock, so a change arriving mid-pass sets a fresh bit and
            // schedules another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CompanyHomeViewModel model = viewModel;
        String companyNameText;
        String emailText;
        String addressText;
        String nicknameText;
        String imageUrlText;
        // 0xdf is every bit except listener 0x20. Each field mask is its own bit plus viewModel
        // 0x40 and everything 0x80; for companyName, 0xc1 = 0x80 | 0x40 | 0x01.
        if ((0xdfL & flags) != 0L) {
            if ((flags & 0xc1L) != 0L) {
                // With a null model, null is passed to updateRegistration and the subtitle text
                // becomes null.
                ObservableField companyName = model != null ? model.companyName : null;
                updateRegistration(0, companyName);
                companyNameText = companyName != null ? (String) companyName.get() : null;
            } else {
                // A null here never reaches subtitleView, because the setText below is guarded by
                // the same 0xc1 mask. Example: only email changed, flags is 2, so this branch is
                // skipped and priceView alone is updated.
                companyNameText = null;
            }
            if ((flags & 0xc2L) != 0L) {
                ObservableField email = model != null ? model.email : null;
                updateRegistration(1, email);
                emailText = email != null ? (String) email.get() : null;
            } else {
                emailText = null;
            }
            if ((flags & 0xc4L) != 0L) {
                ObservableField address = model != null ? model.address : null;
                updateRegistration(2, address);
                addressText = address != null ? (String) address.get() : null;
            } else {
                addressText = null;
            }
            if ((flags & 0xc8L) != 0L) {
                ObservableField nickname = model != null ? model.nickname : null;
                updateRegistration(3, nickname);
                nicknameText = nickname != null ? (String) nickname.get() : null;
            } else {
                nicknameText = null;
            }
            if ((flags & 0xd0L) != 0L) {
                // The image URL comes from the model's avatarUrl field and is registered under
                // local id 4.
                ObservableField imageUrl = model != null ? model.avatarUrl : null;
                updateRegistration(4, imageUrl);
                imageUrlText = imageUrl != null ? (String) imageUrl.get() : null;
            } else {
                imageUrlText = null;
            }
        } else {
            imageUrlText = null;
            companyNameText = null;
            emailText = null;
            addressText = null;
            nicknameText = null;
        }
        // Example: setViewModel gives flags 0x40; 0x40 & 0xd0 is nonzero, so the avatar is
        // reloaded along with every text view.
        if ((flags & 0xd0L) != 0L) {
            ViewBindings.loadImage(actionImage, imageUrlText);
        }
        if ((flags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(titleView, nicknameText);
        }
        // Only invalidateAll's 0x80 attaches the watchers and click listeners and turns off nested
        // scrolling, so this runs on the first pass and again after each invalidateAll.
        if ((flags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleView, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(subtitleView, null, null, null, subtitleWatcher);
            TextViewBindingAdapter.setTextWatcher(priceView, null, null, null, priceWatcher);
            ViewBindings.setOnClick(iconView, secondClickListener);
            ViewBindings.setOnClick(tagView, firstClickListener);
            // tagView is both tappable, through firstClickListener, and editable, through
            // tagWatcher.
            TextViewBindingAdapter.setTextWatcher(tagView, null, null, null, tagWatcher);
            RecyclerViewBindings.setNestedScrolling(recyclerView, false);
        }
        if ((flags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, companyNameText);
        }
        if ((0xc2L & flags) != 0L) {
            TextViewBindingAdapter.setText(priceView, emailText);
        }
        if ((flags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(tagView, addressText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own bits count.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, contained in every mask tested by executeBindings, so it alone forces a
            // full pass.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls in executeBindings: 0 companyName, 1
        // email, 2 address, 3 nickname, 4 avatar URL.
        switch (localFieldId) {
            case 0:
                return onChangeCompanyName((ObservableField) object, fieldId);
            case 1:
                return onChangeEmail((ObservableField) object, fieldId);
            case 2:
                return onChangeAddress((ObservableField) object, fieldId);
            case 3:
                return onChangeNickname((ObservableField) object, fieldId);
            case 4:
                return onChangeImageUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }
}
