/*
 * Binds an account and password form. Two edit texts mirror the view model's observable account
 * and password fields in both directions, each clear icon is hidden while its field is empty, and
 * the login button is enabled only when both fields are non-empty. Observable changes arrive
 * through onFieldChange and setters mark bits; executeBindings then turns the accumulated bits
 * into view updates before running the included toolbar's pass. Clicks on the two clear icons and
 * the button all go through one onClick switch, which forwards to whichever handler is set at
 * click time.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.ec.ui.fragment.inbuy.OaLoginFragment;
import com.melnevik.ec.ui.state.OaLoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import callback.OnClickListenerImpl;

import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;

public class FragmentOaLoginBindingImpl extends FragmentOaLoginBinding implements OnClickListenerImpl.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		// Only the toolbar is an include (slot 6). With no id map, the root and the five form
		// views fill slots 0 to 5, so there are seven slots in all.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {6}, new int[] {LayoutRes.toolbar});
		sViewsWithIds = null;
	}

	private final LinearLayout rootLayout;

	private final EditText usernameEdit;

	private final ImageView clearUsername;

	private final EditText passwordEdit;

	private final ImageView clearPassword;

	private final ToolbarBinding toolbar;

	private final View.OnClickListener mCallback2;

	private final View.OnClickListener mCallback3;

	private final View.OnClickListener mCallback1;

	private long mDirtyFlags = -1L;

	public FragmentOaLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private FragmentOaLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local fields are observed: slot 0 is the account field and slot 1 the password
		// field, matching the updateRegistration calls in executeBindings.
		super(bindingComponent, root, 2
			, (Button) bindings[5]
		);
		this.loginButton.setTag(null);
		this.toolbar = (ToolbarBinding) bindings[6];
		setContainedBinding(toolbar);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.usernameEdit = (EditText) bindings[1];
		this.usernameEdit.setTag(null);
		this.clearUsername = (ImageView) bindings[2];
		this.clearUsername.setTag(null);
		this.passwordEdit = (EditText) bindings[3];
		this.passwordEdit.setTag(null);
		this.clearPassword = (ImageView) bindings[4];
		this.clearPassword.setTag(null);
		setRootTag(root);
		// Ids 1 to 3 are the source ids that onClick switches on: 1 clears the account, 2 clears
		// the password, and 3 logs in.
		mCallback2 = new OnClickListenerImpl(this, 2);
		mCallback3 = new OnClickListenerImpl(this, 3);
		mCallback1 = new OnClickListenerImpl(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Flag bits: 0x1 means the account field changed, 0x2 the password field changed, 0x4
			// the handler was set, 0x8 the view model was set, and 0x10 a full invalidation. The
			// mask 0x1b covers every bit except the handler's. executeBindings adds 0x20
			// internally for an empty account and 0x40 for a non-empty one.
			mDirtyFlags = 0x10L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelUsername((ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelUsername(ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
		// Only whole-object notices (BR._all), which an ObservableField sends on set, mark the
		// account dirty. Any other field id is reported as unhandled.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPassword(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setHandler(OaLoginFragment.LoginClickHandler Handler) {
		this.mHandler = Handler;
		synchronized(this) {
			// The handler is read only in onClick, so this bit lies outside the 0x1b mask, and
			// setting the handler alone changes no view.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.handler);
		super.requestRebind();
	}

	@Override
	public void setViewModel(OaLoginViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// The handler is read at click time, so a handler set after binding still receives clicks.
		// While it is null, every click is ignored.
		final OaLoginFragment.LoginClickHandler Handler = mHandler;
		switch(sourceId) {
			case 1: {
				// Handler != null
				boolean HandlerJavaLangObjectNull = false;
				HandlerJavaLangObjectNull = (Handler) != (null);
				if (HandlerJavaLangObjectNull) {
					Handler.clearAccount();
				}
				break;
			}
			case 2: {
				// Handler != null
				boolean HandlerJavaLangObjectNull = false;
				HandlerJavaLangObjectNull = (Handler) != (null);
				if (HandlerJavaLangObjectNull) {
					Handler.clearPassword();
				}
				break;
			}
			case 3: {
				// Handler != null
				boolean HandlerJavaLangObjectNull = false;
				HandlerJavaLangObjectNull = (Handler) != (null);
				if (HandlerJavaLangObjectNull) {
					Handler.onLoginClick();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.handler == variableId) {
			setHandler((OaLoginFragment.LoginClickHandler) variable);
		} else if (BR.viewModel == variableId) {
			setViewModel((OaLoginViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OaLoginViewModel viewModel = mViewModel;
		long dirtyFlagsViewModel = dirtyFlags & 0x1bL;
		String viewModelOaAccountGet;
		boolean usernameNotEmpty;
		boolean usernameEmpty;
		ObservableField viewModelOaPassword;
		String viewModelOaPasswordGet;
		int passwordLength;
		boolean passwordEmpty;
		if (dirtyFlagsViewModel != 0L) {
			ObservableField viewModelOaAccount;
			if (viewModel != null) {
				viewModelOaAccount = viewModel.oaAccount;
			} else {
				viewModelOaAccount = null;
			}
			// Re-registers slot 0 on the current account field, which drops the listener on any
			// replaced field, so later edits to this one come back through onFieldChange.
			updateRegistration(0, viewModelOaAccount);
			if (viewModelOaAccount != null) {
				viewModelOaAccountGet = (String) viewModelOaAccount.get();
			} else {
				viewModelOaAccountGet = null;
			}
			int usernameLength;
			if (viewModelOaAccountGet != null) {
				usernameLength = viewModelOaAccountGet.length();
			} else {
				usernameLength = 0;
			}
			// A null account counts as length 0. Example: the account "ab" gives length 2 and adds
			// 0x40, while null or "" adds 0x20.
			usernameNotEmpty = usernameLength > 0;
			if (dirtyFlagsViewModel != 0L) {
				if (usernameNotEmpty) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			// The clear-account icon is hidden only when the account part is dirty and the length
			// is 0.
			usernameEmpty = (dirtyFlags & 0x19L) != 0L && usernameLength == 0;
			// The password is read only when its own bit, the view model bit or a full
			// invalidation is set; otherwise the defaults below leave it unread.
			if ((dirtyFlags & 0x1aL) != 0L) {
				if (viewModel != null) {
					viewModelOaPassword = viewModel.oaPassword;
				} else {
					viewModelOaPassword = null;
				}
				updateRegistration(1, viewModelOaPassword);
				if (viewModelOaPassword != null) {
					viewModelOaPasswordGet = (String) viewModelOaPassword.get();
				} else {
					viewModelOaPasswordGet = null;
				}
				if (viewModelOaPasswordGet != null) {
					passwordLength = viewModelOaPasswordGet.length();
				} else {
					passwordLength = 0;
				}
				passwordEmpty = passwordLength == 0;
			} else {
				viewModelOaPasswordGet = null;
				viewModelOaPassword = null;
				passwordLength = 0;
				passwordEmpty = false;
			}
		} else {
			viewModelOaAccountGet = null;
			viewModelOaPasswordGet = null;
			usernameEmpty = false;
			viewModelOaPassword = null;
			usernameNotEmpty = false;
			passwordLength = 0;
			passwordEmpty = false;
		}
		// 0x40: the account is not empty, so the password decides whether login is enabled
		boolean loginEnabled;
		// A pass caused only by an account change skips the password read above. So, with a
		// non-empty account, the password is read again here to decide the button. Example:
		// account "ab" with password "" gives length 0 and disables login, while password "x"
		// enables it.
		if ((dirtyFlags & 0x40L) != 0L) {
			if (viewModel != null) {
				viewModelOaPassword = viewModel.oaPassword;
			}
			loginEnabled = true;
			updateRegistration(1, viewModelOaPassword);
			if (viewModelOaPassword != null) {
				viewModelOaPasswordGet = (String) viewModelOaPassword.get();
			}
			if ((viewModelOaPasswordGet != null ? viewModelOaPasswordGet.length() : passwordLength) <= 0) {
				loginEnabled = false;
			}
		} else {
			loginEnabled = false;
		}
		long dirtyFlagsEnabled = dirtyFlags & 0x1bL;
		// An empty account, or a pass that touches none of the 0x1b bits, forces the button state
		// to false. The button itself is updated only when some 0x1b bit is set.
		if (dirtyFlagsEnabled == 0L || !usernameNotEmpty) {
			loginEnabled = false;
		}
		// Text listeners, click callbacks and the toolbar title are attached only on a full
		// invalidation, which the constructor triggers once.
		if ((dirtyFlags & 0x10L) != 0) {
			ViewBindings.setOnClick(this.loginButton, mCallback3);
			this.toolbar.setTitle(getRoot().getResources().getString(StringIds.oa_verify));
			TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, usernameCallback);
			ViewBindings.setOnClick(this.clearUsername, mCallback1);
			TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordCallback);
			ViewBindings.setOnClick(this.clearPassword, mCallback2);
		}
		if (dirtyFlagsEnabled != 0L) {
			this.loginButton.setEnabled(loginEnabled);
		}
		if ((dirtyFlags & 0x19L) != 0L) {
			TextViewBindingAdapter.setText(this.usernameEdit, viewModelOaAccountGet);
			ViewBindings.setViewHidden(this.clearUsername, usernameEmpty);
		}
		if ((dirtyFlags & 0x1aL) != 0L) {
			TextViewBindingAdapter.setText(this.passwordEdit, viewModelOaPasswordGet);
			ViewBindings.setViewHidden(this.clearPassword, passwordEmpty);
		}
		executeBindingsOn(toolbar);
	}

	/**
	 * This is the inverse half of the two-way link. On each text change, the edit's text is
	 * written into the view model's account field, which then fires onFieldChange and a rebind. A
	 * null view model or a null field drops the edit.
	 */
	private InverseBindingListener usernameCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			String username = TextViewBindingAdapter.getTextString(usernameEdit);
			OaLoginViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField viewModelUsername = viewModel.oaAccount;
				if (viewModelUsername != null) {
					viewModelUsername.set(username);
				}
			}
		}
	};
	/**
	 * Works the same way as usernameCallback, but for the password edit and the view model's
	 * password field.
	 */
	private InverseBindingListener passwordCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			String password = TextViewBindingAdapter.getTextString(passwordEdit);
			OaLoginViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField viewModelPassword = viewModel.oaPassword;
				if (viewModelPassword != null) {
					viewModelPassword.set(password);
				}
			}
		}
	};
}
