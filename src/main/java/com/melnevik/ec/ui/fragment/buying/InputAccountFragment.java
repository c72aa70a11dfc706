/*
 * Lets the user enter an account to start password recovery. Submitting asks the login repository
 * to send an SMS code for the entered account. When the repository's account LiveData then emits a
 * non-empty phone number, the page opens ForgetPwdFragment with the account and that phone.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.text.TextUtils;

import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.databinding.FragmentBuyingInputAccountBinding;
import com.melnevik.ec.ui.state.LoginViewModel;

import app.res.LayoutRes;

//填写账号信息页面
public class InputAccountFragment extends BaseBusinessFragment<FragmentBuyingInputAccountBinding, LoginViewModel> {
    public static InputAccountFragment newInstance() {
        Bundle args = new Bundle();
        InputAccountFragment fragment = new InputAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_input_account;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setEventHandler(new InputAccountActions());
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel(FragmentBuyingInputAccountBinding binding, LoginViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Observed with this fragment as the lifecycle owner, so emissions stop once the
        // fragment's lifecycle ends.
        viewModel.loginRepo.getAccountLiveData().observe(this, phone -> navigateToForgetPwd(viewModel, phone));
    }

    private void navigateToForgetPwd(LoginViewModel viewModel, String phone) {
        // An empty or null phone value is ignored, so only a real phone number moves the flow
        // forward.
        if (!TextUtils.isEmpty(phone)) {
            start(ForgetPwdFragment.newInstance(viewModel.account.get(), phone));
        }
    }

    public class InputAccountActions {
        public void clearAccount() {
            // Clears the account field through the view model's observable, which the bound layout
            // reflects.
            viewModel.account.set("");
        }

        public void submitAccount() {
            viewModel.loginRepo.sendSmsCode(viewModel.account.get());
        }
    }
}
