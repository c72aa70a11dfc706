/*
 * Account login page. login sends the typed account and password to the login repository, and the
 * page reacts to the member LiveData it publishes. A disabled member (status 0) gets a
 * contract-end dialog with the agent's name and phone. A new member is sent to change the
 * password. Any other member enters the buying MainFragment.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.databinding.FragmentBuyingLoginBinding;
import com.melnevik.ec.dialog.ContractEndDialog;
import com.melnevik.ec.ui.state.LoginViewModel;

import app.res.LayoutRes;

public class LoginFragment extends BaseBusinessFragment<FragmentBuyingLoginBinding, LoginViewModel> {

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setEventHandler(new LoginActions());
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel(FragmentBuyingLoginBinding binding, LoginViewModel viewModel) {
        // The observer is registered here, so a member emitted after any later login attempt is
        // handled by onMemberLogin.
        binding.setViewModel(viewModel);
        //设置登录状态监听
        viewModel.loginRepo.getMemberLiveData().observe(this, member -> onMemberLogin(viewModel, member));
        setPageAlias("企业用户登录");
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // Runs when the fragment receives a new bundle, clearing only the password and keeping the
        // account.
        viewModel.password.set("");
    }

    private void onMemberLogin(LoginViewModel viewModel, Member member) {
        // A null member, for example before any login, is ignored.
        if (member == null) return;

        if (member.getStatus() == 0) {
            showContractEndDialog(member);
            return;
        }

        //判断账号是否是新用户
        if (member.isNewly()) {
            //提示用户修改密码页
            start(ChangePwdFragment.newInstance(member.getAccount(), viewModel.password.get()));
        } else {
            // Pops back to, and including, com.melnevik.ec.ui.fragment.MainFragment, which is a
            // different class from the MainFragment being started here.
            startWithPopTo(MainFragment.newInstance(), com.melnevik.ec.ui.fragment.MainFragment.class, true);
        }
    }

    private void showContractEndDialog(Member member) {
        ContractEndDialog.Builder builder = new ContractEndDialog.Builder();
        // The dialog is shown on the child fragment manager, so it belongs to this page.
        builder.setName(member.getAgentName()).setPhone(member.getAgentPhone()).build().show(getChildFragmentManager());
    }

    public class LoginActions {

        public void openInputAccount() {
            start(InputAccountFragment.newInstance());
        }

        public void login() {
            viewModel.loginRepo.login(viewModel.account.get(), viewModel.password.get());
        }
    }
}
