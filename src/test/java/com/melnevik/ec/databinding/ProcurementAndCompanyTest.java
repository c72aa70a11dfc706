package com.melnevik.ec.databinding;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.buying.ChangePwdFragment;
import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.fragment.buying.MainFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyBuyCertifyFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyMainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.MemberCache;

/**
 * From the store's start: enterprise procurement sign-in (an ended contract shows the agent, a new
 * account must change its password, an active one opens the procurement tabs), and company
 * internal purchase certified with the code sent to a company e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcurementAndCompanyTest {

    @org.junit.BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    private static LoginFragment signIn(FragmentActivity activity, String account) {
        open(activity, LoginFragment.newInstance());
        LoginFragment login = waitForTop(activity, LoginFragment.class);
        FragmentBuyingLoginBinding binding = DataBindingUtil.getBinding(login.getView());
        assertNotNull(binding);
        binding.accountEdit.setText(account);
        binding.passwordEdit.setText("123456");
        StoreRun.idle();
        binding.eventHandler.login();
        return login;
    }

    @Test
    public void endedContractShowsTheAgent() {
        FragmentActivity activity = AccountSteps.start();
        LoginFragment login = signIn(activity, "buyer02");
        assertTrue(StoreRun.waitUntil(() -> login.getChildFragmentManager().findFragmentByTag("ContractEndDialog") != null));
        assertTrue(StoreRun.top(activity) instanceof LoginFragment);
    }

    @Test
    public void newAccountMustChangeItsPassword() {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer03");
        waitForTop(activity, ChangePwdFragment.class);
    }

    @Test
    public void activeAccountOpensTheProcurementTabs() {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer01");
        waitForTop(activity, MainFragment.class);
        assertEquals("buyer01", MemberCache.getInstance().getAccount());
    }

    @Test
    public void companyEmailCodeOpensInternalPurchase() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, CompanyBuyCertifyFragment.newInstance());
        CompanyBuyCertifyFragment certify = waitForTop(activity, CompanyBuyCertifyFragment.class);
        FragmentCompanyBuyCertifyBinding binding = DataBindingUtil.getBinding(certify.getView());
        assertNotNull(binding);
        AccountSteps.pause(500);

        String email = "li@example-corp.com";
        binding.viewModel.certifyName.set(email);
        binding.clickHandler.sendCode();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode(email) != null));
        binding.viewModel.certifyNumber.set("000000".equals(StoreRun.SERVER.members().lastSmsCode(email)) ? "111111" : "000000");
        binding.clickHandler.submit();
        StoreRun.idle();
        assertFalse(StoreRun.top(activity) instanceof CompanyMainFragment);

        binding.viewModel.certifyNumber.set(StoreRun.SERVER.members().lastSmsCode(email));
        binding.clickHandler.submit();
        waitForTop(activity, CompanyMainFragment.class);
    }
}
