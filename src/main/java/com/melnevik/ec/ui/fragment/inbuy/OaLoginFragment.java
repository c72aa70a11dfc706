/*
 * OA account login page for internal purchase. The layout binds to LoginClickHandler and the view
 * model's account and password fields. Login sends both values to the view model's repository, and
 * a true login result replaces this page with the company main page.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;

import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.databinding.FragmentOaLoginBinding;
import com.melnevik.ec.ui.state.OaLoginViewModel;

import app.res.LayoutRes;

public class OaLoginFragment extends BaseBusinessFragment<FragmentOaLoginBinding, OaLoginViewModel> {

    public class LoginClickHandler {

        public void onLoginClick() {
            // The values are passed exactly as they are, with no checks here.
            viewModel.oaLoginRepo.login(viewModel.oaAccount.get(), viewModel.oaPassword.get());
        }

        public void clearAccount() {
            viewModel.oaAccount.set("");
        }

        public void clearPassword() {
            viewModel.oaPassword.set("");
        }
    }

    public static OaLoginFragment newInstance() {
        Bundle args = new Bundle();
        OaLoginFragment oaLoginFragment = new OaLoginFragment();
        oaLoginFragment.setArguments(args);
        return oaLoginFragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_oa_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LoginClickHandler handler = new LoginClickHandler();
        binding.setHandler(handler);
    }

    @Override
    public void bindViewModel(FragmentOaLoginBinding binding, OaLoginViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Observed with this fragment as lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.oaLoginRepo.getLoginResult().observe(this, this::onLoginResult);
        setPageAlias("示例公司员工内购认证页");
    }

    private void onLoginResult(Boolean result) {
        // A null or false result leaves the user on this page.
        if (result != null && result) {
            // startWithPop takes the login page off the back stack.
            startWithPop(CompanyMainFragment.newInstance());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any open keyboard once the view is torn down.
        hideSoftInput();
    }
}
