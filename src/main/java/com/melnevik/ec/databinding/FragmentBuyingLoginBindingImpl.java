/*
 * Binds the login form to a LoginViewModel's account and password fields in both directions and
 * enables the login button only when both hold text. Registration slot 0 observes the account
 * field and slot 1 the password field, and a change in either marks a dirty bit. executeBindings
 * works on a local copy of the flags and adds derived bit 32 (account empty) or 64 (account not
 * empty) to decide whether the password must be checked. Text watchers write typed text back into
 * the fields, and clicks on the login button and register text reach the current handler by source
 * id.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentBuyingLoginBindingImpl extends FragmentBuyingLoginBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ToolbarBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView registerText;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener registerClickListener;
    /**
     * Copies the password EditText text into viewModel.password on each edit; without a model or
     * field, the edit is not stored.
     */
    private InverseBindingListener passwordInverseBindingListener = new InverseBindingListener() {
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentBuyingLoginBindingImpl.this.passwordEdit);
            LoginViewModel model = FragmentBuyingLoginBindingImpl.this.viewModel;
            boolean hasField = false;
            if (model != null) {
                ObservableField passwordField = model.password;
                if (passwordField != null) {
                    hasField = true;
                }

                if (hasField) {
                    passwordField.set(text);
                }
            }

        }
    };
    /**
     * Works the same way as the password listener, for the account EditText and viewModel.account.
     */
    private InverseBindingListener accountInverseBindingListener = new InverseBindingListener() {
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentBuyingLoginBindingImpl.this.accountEdit);
            LoginViewModel model = FragmentBuyingLoginBindingImpl.this.viewModel;
            boolean hasField = false;
            if (model != null) {
                ObservableField accountField = model.account;
                if (accountField != null) {
                    hasField = true;
                }

                if (hasField) {
                    accountField.set(text);
                }
            }

        }
    };
    /**
     * Bits: 1 account field, 2 password field, 4 handler, 8 view model, 16 full refresh. Bits 32
     * and 64 are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots: 0 root, 1 account field, 2 password field, 3 login button, 4 register text, 5
        // the included toolbar.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{LayoutRes.toolbar});
        viewsWithIds = null;
    }

    public FragmentBuyingLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    protected boolean onFieldChange(int __localFieldId, Object __obj, int __fieldId) {
        // Slot 0 holds the account field and slot 1 the password field, as registered in
        // executeBindings.
        switch(__localFieldId) {
            case 0:
                return this.onChangeAccountField((ObservableField)__obj, __fieldId);
            case 1:
                return this.onChangePasswordField((ObservableField)__obj, __fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAccountField(ObservableField<String> localFieldId, int fieldId) {
        // Only a whole-object change marks the account bit; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePasswordField(ObservableField<String> localFieldId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public void setEventHandler(@Nullable LoginFragment.LoginActions eventHandler) {
        this.eventHandler = eventHandler;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        // Published under the listener id, which setVariable maps to this setter.
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Source 1 is the login button (login) and 2 the register text (openInputAccount); with no
     * handler, the click is ignored.
     */
    public final void onClick(int __sourceInt, View __view) {
        switch(__sourceInt) {
            case 1:
                LoginFragment.LoginActions actions = this.eventHandler;
                if (actions != null) {
                    actions.login();
                }
                break;
            case 2:
                actions = this.eventHandler;
                if (actions != null) {
                    actions.openInputAccount();
                }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setEventHandler((LoginFragment.LoginActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        // Mask 27 is account (1), password (2), view model (8) or full refresh (16). Only the
        // handler bit 4 is excluded, since the handler is read at click time.
        long accountDirtyFlags = dirtyFlags & 27L;
        boolean passwordNotEmpty = true;
        boolean loginEnabled = false;
        String account;
        boolean accountNotEmpty;
        ObservableField passwordField;
        String password;
        if (accountDirtyFlags != 0L) {
            ObservableField accountField;
            if (viewModel != null) {
                accountField = viewModel.account;
            } else {
                accountField = null;
            }

            this.updateRegistration(0, accountField);
            if (accountField != null) {
                account = (String)accountField.get();
            } else {
                account = null;
            }

            accountNotEmpty = (account != null ? account.length() : 0) > 0;
            // The outer branch already tested this mask, so exactly one derived bit is added: 64
            // when the account has text and 32 when it does not.
            if (accountDirtyFlags != 0L) {
                if (accountNotEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Mask 26 is password (2), view model (8) or full refresh (16); a change to the
            // account alone does not reread the password here.
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    passwordField = viewModel.password;
                } else {
                    passwordField = null;
                }

                this.updateRegistration(1, passwordField);
                if (passwordField != null) {
                    password = (String)passwordField.get();
                } else {
                    password = null;
                }
            } else {
                passwordField = null;
                password = null;
            }
        } else {
            account = null;
            passwordField = null;
            password = null;
            accountNotEmpty = false;
        }

        // The password is only read when the account is not empty
        if ((dirtyFlags & 64L) != 0L) {
            // With a null model, passwordField is already null from the branches above, so the
            // slot is cleared and the password counts as empty.
            if (viewModel != null) {
                passwordField = viewModel.password;
            }

            this.updateRegistration(1, passwordField);
            if (passwordField != null) {
                password = (String)passwordField.get();
            }

            // For example, account "user" with password "" leaves passwordNotEmpty false; with
            // password "pw" it stays true.
            if ((password != null ? password.length() : 0) <= 0) {
                passwordNotEmpty = false;
            }
        } else {
            passwordNotEmpty = false;
        }

        // The same mask 27 applies. loginEnabled stays false unless the account has text, so it
        // equals accountNotEmpty && passwordNotEmpty: "user"/"pw" enables the button, while
        // "user"/"" or ""/"pw" disables it.
        long loginDirtyFlags = dirtyFlags & 27L;
        if (loginDirtyFlags != 0L && accountNotEmpty) {
            loginEnabled = passwordNotEmpty;
        }

        // The title, listeners and text watchers are installed only on full invalidation.
        if ((dirtyFlags & 16L) != 0L) {
            this.toolbar.setTitle(getRoot().getResources().getString(StringIds.login));
            ViewBindings.setOnClick(this.loginButton, this.loginClickListener);
            // Each watcher reports edits only through its inverse listener, which writes back into
            // the model.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, this.accountInverseBindingListener);
            ViewBindings.setOnClick(this.registerText, this.registerClickListener);
        }

        if (loginDirtyFlags != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }

        // Password text is pushed into its EditText on a password, view-model or full-refresh
        // change; an account-only change leaves it alone.
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }

        // Mask 25 is account (1), view model (8) or full refresh (16).
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.accountEdit, account);
        }

        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits. Every mask above includes 16, so the full pass still
            // covers them, and bit 4 needs no view update.
            this.dirtyFlags = 16L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    private FragmentBuyingLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots. The button and both fields come from slots 3, 2 and
        // 1 and are stored by the base class before their tags are cleared below.
        super(bindingComponent, root, 2, (Button)bindings[3], (EditText)bindings[2], (EditText)bindings[1]);
        this.loginButton.setTag((Object)null);
        this.passwordEdit.setTag((Object)null);
        this.accountEdit.setTag((Object)null);
        this.toolbar = (ToolbarBinding)bindings[5];
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.registerText = (TextView)bindings[4];
        this.registerText.setTag((Object)null);
        this.setRootTag(root);
        // Source ids 1 and 2 must match the onClick cases.
        this.loginClickListener = new OnClickListenerImpl(this, 1);
        this.registerClickListener = new OnClickListenerImpl(this, 2);
        this.invalidateAll();
    }
}
