/*
 * Exposes the login button and declares two binding variables, a click handler and a view model,
 * kept in protected fields. The abstract setters let a subclass store them and schedule a rebind.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.OaLoginFragment;
import com.melnevik.ec.ui.state.OaLoginViewModel;

public abstract class FragmentOaLoginBinding extends ViewDataBinding {

	public final Button loginButton;

	protected OaLoginFragment.LoginClickHandler mHandler;

	protected OaLoginViewModel mViewModel;

	protected FragmentOaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginButton = loginButton;
	}

	public abstract void setHandler(OaLoginFragment.LoginClickHandler handler);

	public abstract void setViewModel(OaLoginViewModel viewModel);
}
