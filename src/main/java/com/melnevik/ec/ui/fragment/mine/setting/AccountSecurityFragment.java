/*
 * Shows the account-and-security screen and leads into the SMS-verified cancellation flow.
 * onBindView sets the toolbar title and wires a click on the cancel-account row. That click reads
 * the phone number from MemberCache and starts AccountUnregisterFragment with it, which pops
 * itself if the number is empty.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.checkout.MemberCache;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * @Description: 账号与安全
 */
public class AccountSecurityFragment extends BaseBackFragment {

    MyToolbar toolbar;

    public static AccountSecurityFragment newInstance() {
        Bundle args = new Bundle();

        AccountSecurityFragment fragment = new AccountSecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_account_security;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar, StringIds.account_security);

        setClickListener(ResourceIds.view_account_cancel, v -> startUnregister());
    }

    /**
     * The phone is read at click time, not at bind time, so the number cached when the user taps
     * is the one passed on.
     */
    public void startUnregister() {
        String mobile = MemberCache.getInstance().getPhone();
        start(AccountUnregisterFragment.newInstance(mobile));
    }
}
