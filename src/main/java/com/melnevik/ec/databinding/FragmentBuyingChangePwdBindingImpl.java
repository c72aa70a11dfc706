/*
 * Binds a change-password screen to a LoginViewModel and two plain string variables. The screen
 * has three EditTexts, two eye icons, a mismatch hint, a submit button and an included toolbar.
 * Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings then snapshots and clears those bits and updates only the views whose inputs
 * changed. Text typed into the EditTexts flows back into the view model through the inverse
 * listeners at the end of the class, which in turn triggers onFieldChange and another pass. Clicks
 * on the two icons and the button reach the ChangePwdActions listener through onClick, keyed by a
 * numeric id.
 */
package com.melnevik.ec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import androidx.appcompat.content.res.AppCompatResources;

import callback.OnClickListenerImpl;

import com.melnevik.ec.ui.fragment.buying.ChangePwdFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

/**
 * Implements OnClickListenerImpl.ClickListener so that the three listeners built in the
 * constructor call back into this object's onClick.
 */
public class FragmentBuyingChangePwdBindingImpl extends FragmentBuyingChangePwdBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots: 0 to 9 hold the root layout's views, and 10 holds the toolbar
        // binding, included under the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{LayoutRes.toolbar});
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending changes, guarded by synchronized(this). Bits 0x1 to 0x10 are the five
     * view-model observables, 0x20 the listener, 0x40 oldPassword, 0x80 viewModel, 0x100
     * newPassword and 0x200 a full invalidation. The -1 start value is replaced by 512 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * One listener per clickable view, created once; executeBindings attaches them only on a full
     * invalidation.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public FragmentBuyingChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array from the inflated view tree, following the slot
        // layout described by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, ids 0 to 4, which
        // are the ids onFieldChange switches on.
        super(bindingComponent, root, 5
            );
        this.mboundView01 = (ToolbarBinding) bindings[10];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values dispatched in onClick.
        mCallback3 = new OnClickListenerImpl(this, 1);
        mCallback4 = new OnClickListenerImpl(this, 2);
        mCallback5 = new OnClickListenerImpl(this, 3);
        // Marks everything dirty so the first pass sets every view, text watcher and click
        // listener. The inverse listener fields are already assigned here, because field
        // initializers run right after super().
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so both bindings observe with one lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Bit 0x80 is inside every view-model mask (0x281, 0x29a and the rest), so the next pass
        // re-reads and re-registers all five observables from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ChangePwdFragment.ChangePwdActions listener) {
        // onClick reads mListener at click time, so no mask in executeBindings tests this 0x20
        // bit.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setOldPassword(@Nullable String oldPassword) {
        // Shown as-is in mboundView1 whenever bit 0x40 is set.
        this.mOldPassword = oldPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.oldPassword);
        super.requestRebind();
    }
    @Override
    public void setNewPassword(@Nullable String newPassword) {
        // Through bit 0x100, this sets the text of mboundView2 and decides which of mboundView2
        // and mboundView3 is hidden.
        this.mNewPassword = newPassword;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.newPassword);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit here, or any pending work in the toolbar binding, means a rebind is still
        // due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since each input mask tested in executeBindings (0x29f,
            // 0x300, 0x240 and the rest) includes 0x200, and the derived bits are recomputed from
            // those.
            mDirtyFlags = 512L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 passwordVisible, 1 password, 2
        // agreementChecked, 3 smsCode, 4 phone. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstPwdVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOldPwd((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondPwdVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConfirmPwd((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNewPwd((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstPwdVisible(ObservableBoolean ViewModelfirstPwdVisibleObservableBoolean, int fieldId) {
        // ObservableBoolean and ObservableField report set() as BR._all, which marks bit 0x1 here.
        // Returning true makes the base class schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOldPwd(ObservableField<java.lang.String> ViewModelpasswordObservableFieldJavaLangString, int fieldId) {
        // Same pattern for bit 0x2, the password field shown in mboundView3.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPwdVisible(ObservableBoolean ViewModelagreementCheckedObservableBoolean, int fieldId) {
        // Bit 0x4: agreementChecked, used here as the visibility toggle of the second password
        // field.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPwd(ObservableField<java.lang.String> ViewModelsmsCodeObservableFieldJavaLangString, int fieldId) {
        // Bit 0x8: smsCode, used as the confirmation password.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPwd(ObservableField<java.lang.String> ViewModelphoneObservableFieldJavaLangString, int fieldId) {
        // Bit 0x10: phone, used as the new password.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false with no side effects.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((ChangePwdFragment.ChangePwdActions) variable);
        } else if (BR.oldPassword == variableId) {
            setOldPassword((String) variable);
        } else if (BR.newPassword == variableId) {
            setNewPassword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs during the pass
        // leaves its bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass works from one consistent set of inputs.
        java.lang.String oldPassword = mOldPassword;
        com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
        java.lang.String newPassword = mNewPassword;
        boolean newPwdLongEnough;
        int newPwdLength;
        java.lang.String newPwd;
        Drawable firstEyeDrawable;
        int firstInputType;
        int secondInputType;
        boolean newPwdEmpty;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode;
        Drawable secondEyeDrawable;
        java.lang.String confirmPwd;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword;
        java.lang.String oldPwd;

        // 0x29f is every view-model bit plus 0x80 and 0x200. When none is set, the else branch
        // fills placeholder values, and the view-update blocks below never apply them because they
        // test the same masks.
        if ((dirtyFlags & 0x29fL) != 0) {
            // 129 = text password, 1 = plain text
            secondInputType = 129;
            if ((dirtyFlags & 0x281L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFirstPwdVisible = null;
                if (viewModel != null) {
                    viewModelFirstPwdVisible = viewModel.passwordVisible;
                }
                // Moves observation id 0 to the current model's observable, so swapping to a new
                // model, or to null, changes what triggers onFieldChange.
                updateRegistration(0, viewModelFirstPwdVisible);
                boolean firstPwdVisible = false;
                if (viewModelFirstPwdVisible != null) {
                    firstPwdVisible = viewModelFirstPwdVisible.get();
                }
                if (firstPwdVisible) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                }
                // Example: passwordVisible true gives input type 1 and the open-eye icon on
                // mboundView5; false gives 129 and the closed-eye icon.
                firstInputType = firstPwdVisible ? 1 : 129;
                firstEyeDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), firstPwdVisible ? DrawableIds.icon_eye_open : DrawableIds.icon_eye_close);
            } else {
                firstInputType = 0;
                firstEyeDrawable = null;
            }

            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(1, viewModelPassword);
                // A null model or a null field leaves oldPwd null.
                if (viewModelPassword != null) {
                    oldPwd = viewModelPassword.get();
                } else {
                    oldPwd = null;
                }
            } else {
                viewModelPassword = null;
                oldPwd = null;
            }

            if ((dirtyFlags & 0x284L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSecondPwdVisible = null;
                if (viewModel != null) {
                    viewModelSecondPwdVisible = viewModel.agreementChecked;
                }
                updateRegistration(2, viewModelSecondPwdVisible);
                boolean secondPwdVisible = false;
                if (viewModelSecondPwdVisible != null) {
                    secondPwdVisible = viewModelSecondPwdVisible.get();
                }
                if (secondPwdVisible) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
                // secondInputType keeps its default of 129 unless the flag is true, and then uses
                // the same icon rule as the first field, applied to mboundView7.
                if (secondPwdVisible) {
                    secondInputType = 1;
                }
                secondEyeDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), secondPwdVisible ? DrawableIds.icon_eye_open : DrawableIds.icon_eye_close);
            } else {
                secondEyeDrawable = null;
                secondInputType = 0;
            }

            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.smsCode;
                } else {
                    viewModelSmsCode = null;
                }
                updateRegistration(3, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    confirmPwd = viewModelSmsCode.get();
                } else {
                    confirmPwd = null;
                }
            } else {
                viewModelSmsCode = null;
                confirmPwd = null;
            }

            // 0x29a also includes the smsCode and password bits, so a change to either one
            // recomputes the new-password length checks even when phone did not change.
            if ((dirtyFlags & 0x29aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    newPwd = viewModelPhone.get();
                } else {
                    newPwd = null;
                }
                if (newPwd != null) {
                    newPwdLength = newPwd.length();
                } else {
                    newPwdLength = 0;
                }
                // Emptiness is needed only by the mismatch hint, whose mask 0x298 leaves out the
                // password bit 0x2. Bit 0x800000 marks empty and 0x400000 non-empty; 0x400000
                // makes the next block read the confirmation.
                if ((dirtyFlags & 0x298L) != 0) {
                    newPwdEmpty = newPwdLength == 0;
                    dirtyFlags |= newPwdEmpty ? 0x800000L : 0x400000L;
                } else {
                    newPwdEmpty = false;
                }
                // Example: a 5-character new password sets 0x40000, and an 8-character one sets
                // 0x80000.
                newPwdLongEnough = newPwdLength >= 8;
                dirtyFlags |= newPwdLongEnough ? 0x80000L : 0x40000L;
            } else {
                newPwdLongEnough = false;
                newPwd = null;
                newPwdLength = 0;
                newPwdEmpty = false;
            }
        } else {
            newPwdLongEnough = false;
            newPwd = null;
            newPwdLength = 0;
            firstInputType = 0;
            firstEyeDrawable = null;
            secondInputType = 0;
            oldPwd = null;
            secondEyeDrawable = null;
            viewModelSmsCode = null;
            confirmPwd = null;
            newPwdEmpty = false;
            viewModelPassword = null;
        }

        boolean newPasswordTextGone;
        boolean oldPwdEditGone;
        if ((dirtyFlags & 0x300L) != 0) {
            // Example: newPassword "abc" has length 3, so mboundView2 is shown and mboundView3 is
            // hidden; a null or empty value reverses both.
            int newPasswordLength = newPassword != null ? newPassword.length() : 0;
            newPasswordTextGone = newPasswordLength == 0;
            oldPwdEditGone = newPasswordLength > 0;
        } else {
            newPasswordTextGone = false;
            oldPwdEditGone = false;
        }

        boolean anyPwdEmpty;
        int confirmPwdLength;
        // Runs only when the new password is non-empty. smsCode is read again because the earlier
        // read is skipped when only phone or password changed, which leaves confirmPwd null at
        // this point.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                viewModelSmsCode = viewModel.smsCode;
            }
            updateRegistration(3, viewModelSmsCode);
            if (viewModelSmsCode != null) {
                confirmPwd = viewModelSmsCode.get();
            }
            confirmPwdLength = confirmPwd != null ? confirmPwd.length() : 0;
            // Here anyPwdEmpty means only that the confirmation is empty; the empty-new-password
            // case is added further down.
            anyPwdEmpty = confirmPwdLength == 0;
        } else {
            confirmPwdLength = 0;
            anyPwdEmpty = false;
        }

        // new password length must be between 8 and 16
        boolean newPwdLengthValid = (dirtyFlags & 0x80000L) != 0 && newPwdLength <= 16;
        // Example: length 12 has 0x80000 set and 12 <= 16, so the length is valid and 0x2000 is
        // set. Length 20 also has 0x80000 but fails the upper bound, so 0x1000 is set.
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!newPwdLongEnough) {
                newPwdLengthValid = false;
            }
            dirtyFlags |= newPwdLengthValid ? 0x2000L : 0x1000L;
        } else {
            newPwdLengthValid = false;
        }

        // After this step anyPwdEmpty is true when either the new password or the confirmation is
        // empty; 0x400 means both are filled.
        if ((dirtyFlags & 0x298L) != 0) {
            if (newPwdEmpty) {
                anyPwdEmpty = true;
            }
            dirtyFlags |= anyPwdEmpty ? 0x800L : 0x400L;
        } else {
            anyPwdEmpty = false;
        }

        boolean confirmPwdNotEmpty;
        boolean pwdsEqual;
        // Both 0x2000 (valid length) and 0x400 (both filled) need the confirmation text, so it is
        // re-read here for the same reason as above.
        if ((dirtyFlags & 0x2400L) != 0) {
            if (viewModel != null) {
                viewModelSmsCode = viewModel.smsCode;
            }
            updateRegistration(3, viewModelSmsCode);
            if (viewModelSmsCode != null) {
                confirmPwd = viewModelSmsCode.get();
            }
            // confirmPwdNotEmpty needs a valid new-password length as well as a non-empty
            // confirmation.
            confirmPwdNotEmpty = (dirtyFlags & 0x2000L) != 0 && (confirmPwd != null ? confirmPwd.length() : confirmPwdLength) > 0;
            // This comparison ignores the length rule. Two matching 20-character passwords
            // therefore hide the mismatch hint, while submit stays off.
            if ((dirtyFlags & 0x400L) != 0 && newPwd != null) {
                pwdsEqual = newPwd.equals(confirmPwd);
            } else {
                pwdsEqual = false;
            }
        } else {
            confirmPwdNotEmpty = false;
            pwdsEqual = false;
        }

        // the mismatch hint is gone while a field is empty or both passwords match
        boolean mismatchHintGone;
        if ((dirtyFlags & 0x298L) != 0) {
            mismatchHintGone = anyPwdEmpty || pwdsEqual;
        } else {
            mismatchHintGone = false;
        }

        // Forces the flag off when the length rule failed, so 0x20000 is recorded only when the
        // length rule holds and the confirmation is non-empty.
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!newPwdLengthValid) {
                confirmPwdNotEmpty = false;
            }
            dirtyFlags |= confirmPwdNotEmpty ? 0x20000L : 0x10000L;
        } else {
            confirmPwdNotEmpty = false;
        }

        // Recomputes equality for the submit rule, which can only reach this step once the length
        // rule has passed.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelSmsCode = viewModel.smsCode;
            }
            updateRegistration(3, viewModelSmsCode);
            if (viewModelSmsCode != null) {
                confirmPwd = viewModelSmsCode.get();
            }
            if (newPwd != null) {
                pwdsEqual = newPwd.equals(confirmPwd);
            }
        }

        // pwdsEqual is cleared unless the confirmation check passed, so 0x8000 means: length 8 to
        // 16, confirmation filled, and both passwords equal.
        if ((dirtyFlags & 0x29aL) != 0) {
            if (!confirmPwdNotEmpty) {
                pwdsEqual = false;
            }
            dirtyFlags |= pwdsEqual ? 0x8000L : 0x4000L;
        } else {
            pwdsEqual = false;
        }

        boolean submitEnabled;
        // Only at this stage does the old password count: submit also needs it to be non-empty.
        // Example: new and confirmation both "abcd1234" with old "x" enables the button, while an
        // empty old password disables it.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                oldPwd = viewModelPassword.get();
            }
            submitEnabled = (oldPwd != null ? oldPwd.length() : 0) > 0;
        } else {
            submitEnabled = false;
        }
        // The button is touched only when an input to the submit rule changed. 0x29a covers the
        // model, a full invalidation, password, smsCode and phone, but not the visibility flags.
        long submitDirtyFlags = dirtyFlags & 0x29aL;
        // Final guard: submit stays off unless this pass recomputed the rule and found the
        // passwords equal.
        if (submitDirtyFlags == 0 || !pwdsEqual) {
            submitEnabled = false;
        }

        // Done only on a full invalidation: the toolbar title, the three text watchers that feed
        // typing back to the model, and the three click listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView01.setTitle(getRoot().getResources().getString(StringIds.change_password));
            // The null arguments leave the before, on and after text hooks unset; only the inverse
            // listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, oldPwdEditandroidTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, newPwdEditandroidTextTextAttrChanged);
            // The eye icon on mboundView5 toggles the first password, mboundView7 toggles the
            // confirmation, and mboundView9 submits, all routed through onClick.
            ViewBindings.setOnClick(this.mboundView5, this.mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, confirmPwdEditandroidTextTextAttrChanged);
            ViewBindings.setOnClick(this.mboundView7, this.mCallback4);
            ViewBindings.setOnClick(this.mboundView9, this.mCallback5);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, oldPassword);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindings.setViewHidden(this.mboundView2, newPasswordTextGone);
            TextViewBindingAdapter.setText(this.mboundView2, newPassword);
            ViewBindings.setViewHidden(this.mboundView3, oldPwdEditGone);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, oldPwd);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // setInputType is applied only when getBuildSdkInt reports at least 3.
            if (getBuildSdkInt() >= 3) {
                this.mboundView4.setInputType(firstInputType);
            }
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, firstEyeDrawable);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // New-password text is pushed only when phone, the model or everything changed, so
            // flipping visibility does not rewrite the text.
            TextViewBindingAdapter.setText(this.mboundView4, newPwd);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.mboundView6.setInputType(secondInputType);
            }
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, secondEyeDrawable);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, confirmPwd);
        }
        if ((dirtyFlags & 0x298L) != 0) {
            ViewBindings.setViewHidden(this.mboundView8, mismatchHintGone);
        }
        if (submitDirtyFlags != 0) {
            this.mboundView9.setEnabled(submitEnabled);
        }
        // Runs the toolbar binding's own pending updates after this binding's, including the title
        // set above.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read on each click, so a later setListener takes effect without a
        // rebind; with a null listener every click does nothing.
        com.melnevik.ec.ui.fragment.buying.ChangePwdFragment.ChangePwdActions listener = mListener;
        if (sourceId == 1) {
            if (listener != null) {
                listener.togglePassword();
            }
        } else if (sourceId == 2) {
            if (listener != null) {
                listener.toggleConfirmPassword();
            }
        } else if (sourceId == 3) {
            if (listener != null) {
                listener.onSubmit();
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPwdEditandroidTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView3);
            // Writing the typed text into password fires onFieldChange with id 1, which marks 0x2
            // and schedules a rebind that feeds the submit rule. With no model or no field, the
            // text is dropped.
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };
    private InverseBindingListener newPwdEditandroidTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView4);
            // Typing here updates phone, bit 0x10, the new-password input to the length, mismatch
            // and submit rules.
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(text);
                }
            }
        }
    };
    private InverseBindingListener confirmPwdEditandroidTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView6);
            // Typing here updates smsCode, bit 0x8, which every confirmation comparison reads.
            com.melnevik.ec.ui.state.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = viewModel.smsCode;
                if (viewModelSmsCode != null) {
                    viewModelSmsCode.set(text);
                }
            }
        }
    };
}
