/*
 * Binds the account entry form to a LoginViewModel and an actions handler. The model's account
 * field is observed through registration slot 0, and a change to it marks bit 1. executeBindings
 * then copies the field's text into the EditText, hides the clear icon when the text is empty, and
 * enables the submit button only when it is not. In the other direction, a text watcher pushes
 * typed text back into the same field. The clear icon and the submit button forward clicks by
 * source id to the current handler, and the included toolbar shares lifecycle, invalidation and
 * pending work.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.ec.ui.fragment.buying.InputAccountFragment;
import com.melnevik.ec.ui.state.LoginViewModel;

import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.LayoutRes;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentBuyingInputAccountBindingImpl extends FragmentBuyingInputAccountBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ToolbarBinding toolbar;
    private final LinearLayout rootLayout;
    private final EditText accountInput;
    private final ImageView clearIcon;
    private final Button submitButton;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Runs on each edit of the account EditText and writes its text into viewModel.account; with
     * no model or no field, the text stays only in the view.
     */
    private InverseBindingListener accountInverseBindingListener = new InverseBindingListener() {
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentBuyingInputAccountBindingImpl.this.accountInput);
            LoginViewModel model = FragmentBuyingInputAccountBindingImpl.this.viewModel;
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
     * Bits: 1 account field changed, 2 event handler, 4 view model, 8 full refresh. invalidateAll
     * in the constructor replaces the initial all-ones value with 8.
     */
    private long dirtyFlags = -1L;

    static {
        // Five slots: 0 root, 1 account EditText, 2 clear icon, 3 submit button, 4 the included
        // toolbar binding.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{LayoutRes.toolbar});
        viewsWithIds = null;
    }

    public FragmentBuyingInputAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    protected boolean onFieldChange(int __localFieldId, Object __obj, int __fieldId) {
        // Only slot 0, the account field, is ever registered, so other slot ids are ignored.
        return __localFieldId != 0 ? false : this.onChangeAccountField((ObservableField)__obj, __fieldId);
    }

    private boolean onChangeAccountField(ObservableField<String> localFieldId, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the field
        // dirty. Returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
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

    public void setEventHandler(@Nullable InputAccountFragment.InputAccountActions eventHandler) {
        this.eventHandler = eventHandler;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        // The handler is published under the listener id, the same id that setVariable maps to
        // this setter.
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Source 1 is the clear icon (clearAccount) and 2 the submit button (submitAccount); a null
     * handler drops the click.
     */
    public final void onClick(int __sourceInt, View __view) {
        switch(__sourceInt) {
            case 1:
                InputAccountFragment.InputAccountActions actions = this.eventHandler;
                if (actions != null) {
                    actions.clearAccount();
                }
                break;
            case 2:
                actions = this.eventHandler;
                if (actions != null) {
                    actions.submitAccount();
                }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setEventHandler((InputAccountFragment.InputAccountActions) variable);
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
        String account = null;
        // Mask 13 is account field (1), view model (4) or full refresh (8). The handler bit 2 is
        // left out because the handler is read at click time, not bound into views.
        long accountDirtyFlags = dirtyFlags & 13L;
        boolean submitEnabled;
        boolean accountEmpty;
        if (accountDirtyFlags != 0L) {
            ObservableField accountField;
            if (viewModel != null) {
                accountField = viewModel.account;
            } else {
                accountField = null;
            }

            // Pointing slot 0 at the current model's field stops observing a field from a replaced
            // model; a null field just clears the slot.
            this.updateRegistration(0, accountField);
            if (accountField != null) {
                account = (String)accountField.get();
            }

            int accountLength;
            if (account != null) {
                accountLength = account.length();
            } else {
                accountLength = 0;
            }

            // For example, "abc" gives length 3, so the clear icon shows and submit is enabled;
            // null or "" gives length 0, which hides the icon and disables submit.
            accountEmpty = accountLength == 0;
            if (accountLength > 0) {
                submitEnabled = true;
            } else {
                submitEnabled = false;
            }
        } else {
            // These defaults are never applied, since the view updates below run under the same
            // mask.
            submitEnabled = false;
            accountEmpty = false;
        }

        // The title, text watcher and click listeners are set once, on a full refresh.
        if ((dirtyFlags & 8L) != 0L) {
            this.toolbar.setTitle("");
            // The watcher's only callback is the inverse listener, so every edit flows back into
            // the model.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.accountInverseBindingListener);
            ViewBindings.setOnClick(this.clearIcon, this.firstClickListener);
            ViewBindings.setOnClick(this.submitButton, this.secondClickListener);
        }

        if (accountDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.accountInput, account);
            ViewBindings.setViewHidden(this.clearIcon, accountEmpty);
            this.submitButton.setEnabled(submitEnabled);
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
            this.dirtyFlags = 8L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    private FragmentBuyingInputAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable registration slot, used for the account field.
        super(bindingComponent, root, 1);
        this.toolbar = (ToolbarBinding)bindings[4];
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.accountInput = (EditText)bindings[1];
        this.accountInput.setTag((Object)null);
        this.clearIcon = (ImageView)bindings[2];
        this.clearIcon.setTag((Object)null);
        this.submitButton = (Button)bindings[3];
        this.submitButton.setTag((Object)null);
        this.setRootTag(root);
        // Source ids 1 and 2 must match the cases in onClick.
        this.firstClickListener = new OnClickListenerImpl(this, 1);
        this.secondClickListener = new OnClickListenerImpl(this, 2);
        this.invalidateAll();
    }
}
