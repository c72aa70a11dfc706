package com.melnevik.ec.ui.fragment.login;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.sybelix.customer.wxapi.WXEntryActivity;
import com.sybelix.customer.yststore.StoreRun;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.checkout.MemberCache;
import app.checkout.SessionManager;
import app.res.ResourceIds;
import shopserver.AccountArea;

/**
 * Job 2: password login, and a WeChat sign-in whose new account binds a phone with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndWeChatLoginTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void passwordLoginSignsIn() {
        FragmentActivity activity = AccountSteps.start();
        open(activity, YstLoginFragment.newInstance(false));
        YstLoginFragment login = waitForTop(activity, YstLoginFragment.class);
        ((CheckBox) view(login, ResourceIds.checkbox)).setChecked(true);
        tap(login, ResourceIds.btn_password_login);

        PasswordLoginFragment password = waitForTop(activity, PasswordLoginFragment.class);
        type(password, ResourceIds.edt_user_name, PHONE);
        type(password, ResourceIds.edt_password, AccountArea.SEED_PASSWORD);
        assertTrue(view(password, ResourceIds.btn_login).isEnabled());
        tap(password, ResourceIds.btn_login);

        assertTrue(StoreRun.waitUntil(() -> SessionManager.getInstance().isLoggedIn()));
        assertEquals(PHONE, MemberCache.getInstance().getPhone());
    }

    @Test
    public void weChatSignInBindsAPhone() {
        FragmentActivity activity = AccountSteps.start();
        open(activity, YstLoginFragment.newInstance(false));
        waitForTop(activity, YstLoginFragment.class);

        // WeChat starts WXEntryActivity (here before the tabs have set WeChat up) with its answer,
        // and the activity passes the auth code to the login page.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-1";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        UserInfoBindingFragment binding = waitForTop(activity, UserInfoBindingFragment.class);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        String phone = "13700000007";
        type(binding, ResourceIds.edt_phone, phone);
        tap(binding, ResourceIds.btn_code);

        InputCodeFragment code = waitForTop(activity, InputCodeFragment.class);
        String sent = StoreRun.SERVER.members().lastSmsCode(phone);
        assertNotNull(sent);
        type(code, ResourceIds.edt_code, sent);
        tap(code, ResourceIds.btn_login);

        assertTrue(StoreRun.waitUntil(() -> SessionManager.getInstance().isLoggedIn()));
        assertEquals(phone, MemberCache.getInstance().getPhone());
    }
}
