/*
 * Robolectric tests of the customer app's account pages against an in-process customer area:
 * login, registration with an SMS code, a refused registration, password recovery and a password
 * change. Activities are built one by one with ActivityController. CustomerRun.next takes the
 * intent a page started, and the next page is built from it. Results travel back by hand through
 * receiveResult, because Robolectric neither starts nor returns between activities itself. Codes
 * the server issued are read from accounts and typed into the pages, and the stored password or
 * token is checked on the server afterwards.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.CheckPhoneActivity;
import com.sybelix.customer.ui.activity.FindPwdActivity;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.RegisterActivity;
import com.sybelix.customer.ui.activity.ResetPwdActivity;
import com.sybelix.customer.ui.activity.SetPwdActivity;
import com.sybelix.customer.ui.activity.SettingActivity;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.yststore.StoreRun;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import shopserver.customer.CustomerAccountArea;

/**
 * In paused looper mode, posted main-thread work runs only when the looper is idled or a wait
 * drives it. That is why each step that reaches the server is followed by a wait.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerAccountTest {

    static CustomerAccountArea accounts;

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        accounts = CustomerRun.AREA.accounts;
    }

    @Before
    public void fresh() {
        CustomerRun.AREA.reset();
        // Read again after the reset, so each test asserts against the accounts object the area
        // holds now.
        accounts = CustomerRun.AREA.accounts;
        // Signed out: a user an earlier test left in the static would send a token the reset server no longer knows.
        OuerApplication.user = null;
    }

    @Test
    public void loginFromUserPageRefusesWrongPasswordThenSignsIn() {
        ActivityController<MainTabActivity> main = CustomerRun.userTab();
        MainTabActivity tabs = main.get();
        tabs.findViewById(R.id.user_id_info_root).performClick();
        // The tabs page is paused as the login page opens and resumed after the result is handed
        // back. That gives it its return to the front, after which it must show the signed-in
        // phone.
        main.pause();
        Intent toLogin = CustomerRun.next(tabs, LoginAcivity.class);
        ActivityController<LoginAcivity> login = Robolectric.buildActivity(LoginAcivity.class, toLogin).setup();

        CustomerRun.typeLogin(login.get(), CustomerAccountArea.PHONE, "wrong-password");
        // A wrong password leaves the login page open and the login flag unset; the wait ends on
        // the toast the refusal shows.
        assertTrue(CustomerStartTest.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.get().isFinishing());
        assertFalse(SettingUtil.getSetting_isLogin(login.get()));

        CustomerRun.typeLogin(login.get(), CustomerAccountArea.PHONE, CustomerAccountArea.PASSWORD);
        // The login page finishing is the sign of success. The app's login flag is then set, and
        // its user's token names a customer on the server.
        assertTrue(CustomerStartTest.waitUntil(() -> login.get().isFinishing()));
        assertTrue(SettingUtil.getSetting_isLogin(login.get()));
        assertNotNull(accounts.customerOf(OuerApplication.user.getToken()));
        // Hands the login page's result back to the tabs page as if it had returned, since
        // Robolectric delivers no result on its own.
        shadowOf(tabs).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login.get()).getResultIntent());
        main.resume();
        List<String> shown = CustomerStartTest.visibleText(tabs.getWindow().getDecorView());
        // The shown list is the failure message, so a miss prints everything the page showed.
        assertTrue(shown.toString(), shown.contains(CustomerAccountArea.PHONE));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void registerWithTheSmsCodeThenLogsInAutomatically() {
        ActivityController<LoginAcivity> login = Robolectric.buildActivity(LoginAcivity.class).setup();
        login.get().findViewById(R.id.login_id_register).performClick();
        Intent toCheck = CustomerRun.next(login.get(), CheckPhoneActivity.class);
        ActivityController<CheckPhoneActivity> check = Robolectric.buildActivity(CheckPhoneActivity.class, toCheck).setup();
        String phone = "13900139000";
        CustomerRun.type(check.get(), R.id.register_id_phone, phone);
        // The family choice here makes the new account a household, checked as customer type 1 at
        // the end.
        StoreRun.tapAt(check.get().findViewById(R.id.register_id_family));
        check.get().findViewById(R.id.register_id_next).performClick();
        // Both must hold: the server has issued a code for the phone, and the page has started the
        // next one.
        assertTrue(CustomerStartTest.waitUntil(() -> accounts.registerCode(phone) != null
                && shadowOf(check.get()).peekNextStartedActivity() != null));
        Intent toRegister = CustomerRun.next(check.get(), RegisterActivity.class);

        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup();
        RegisterActivity r = register.get();
        // The password's hint shows whole in its field.
        EditText password = r.findViewById(R.id.register_id_pwd);
        // The hint's drawn width must fit the field's width less its left and right total padding,
        // so the hint is not cut off.
        assertTrue(password.getPaint().measureText(password.getHint().toString())
                <= password.getWidth() - password.getTotalPaddingLeft() - password.getTotalPaddingRight());
        // The agreement's link is a finger's height, and a tap there, scrolled into sight, opens the agreement.
        android.view.View protocol = r.findViewById(R.id.register_id_protocol);
        // Scrolls the link into sight and idles the looper, so the scroll is laid out before the
        // link's height is read and it is tapped.
        protocol.requestRectangleOnScreen(new android.graphics.Rect(0, 0, protocol.getWidth(), protocol.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(protocol.getHeight() >= 40 * protocol.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(protocol);
        // Only checks that the agreement page was started; registration then goes on in the same
        // register page.
        CustomerRun.next(r, com.sybelix.customer.ui.activity.AheckAgreementActivity.class);
        // The code typed is the one the server issued for this phone.
        CustomerRun.type(r, R.id.register_id_code, accounts.registerCode(phone));
        CustomerRun.type(r, R.id.register_id_pwd, "water88");
        CustomerRun.type(r, R.id.register_id_repwd, "water88");
        ((CheckBox) r.findViewById(R.id.register_id_protocol_cb)).setChecked(true);
        r.findViewById(R.id.register_id_ensure).performClick();
        assertTrue(CustomerStartTest.waitUntil(r::isFinishing));
        assertTrue(accounts.passwordIs(phone, "water88"));

        // Results go back one page at a time. Register's result finishes the phone check page, and
        // that page's result in turn finishes login, which then holds the new user.
        shadowOf(check.get()).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(r).getResultIntent());
        assertTrue(check.get().isFinishing());
        shadowOf(login.get()).receiveResult(toCheck, Activity.RESULT_OK, shadowOf(check.get()).getResultIntent());
        assertTrue(CustomerStartTest.waitUntil(() -> login.get().isFinishing()));
        assertEquals(phone, OuerApplication.user.getName());
        // A household (type 1) is kept as such: its order pages offer no invoice.
        assertEquals("1", OuerApplication.user.getCustType());
        assertNotNull(accounts.customerOf(OuerApplication.user.getToken()));
    }

    @Test
    public void registeredPhoneIsRefusedAndGetsNoCode() {
        CheckPhoneActivity check = CustomerRun.open(CheckPhoneActivity.class, new Intent());
        CustomerRun.type(check, R.id.register_id_phone, CustomerAccountArea.PHONE);
        check.findViewById(R.id.register_id_next).performClick();
        // The title turning visible marks the server's answer; only then is the toast read.
        assertTrue(CustomerStartTest.waitUntil(() -> check.findViewById(R.id.title).getVisibility() == android.view.View.VISIBLE));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // A refused phone gets no code on the server and starts no next page.
        assertNull(accounts.registerCode(CustomerAccountArea.PHONE));
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsSetWithTheSmsCode() {
        ActivityController<LoginAcivity> login = Robolectric.buildActivity(LoginAcivity.class).setup();
        login.get().findViewById(R.id.login_id_forget).performClick();
        ActivityController<FindPwdActivity> find = Robolectric.buildActivity(FindPwdActivity.class,
                CustomerRun.next(login.get(), FindPwdActivity.class)).setup();
        CustomerRun.type(find.get(), R.id.forget_id_phone, CustomerAccountArea.PHONE);
        find.get().findViewById(R.id.forget_id_next).performClick();
        assertTrue(CustomerStartTest.waitUntil(() -> shadowOf(find.get()).peekNextStartedActivity() != null));
        ActivityController<SetPwdActivity> set = Robolectric.buildActivity(SetPwdActivity.class,
                CustomerRun.next(find.get(), SetPwdActivity.class)).setup();
        // The recovery code is the one the server holds for the registered phone.
        CustomerRun.type(set.get(), R.id.forget_id_code, accounts.findPwdCode(CustomerAccountArea.PHONE));
        CustomerRun.type(set.get(), R.id.forget_id_pwd, "fresh2026");
        CustomerRun.type(set.get(), R.id.forget_id_repwd, "fresh2026");
        set.get().findViewById(R.id.forget_id_ensure).performClick();
        assertTrue(CustomerStartTest.waitUntil(() -> set.get().isFinishing()));
        // Finishing the set page also closes the find page.
        assertTrue(find.get().isFinishing());
        assertTrue(accounts.passwordIs(CustomerAccountArea.PHONE, "fresh2026"));
        // The code is cleared once used.
        assertNull(accounts.findPwdCode(CustomerAccountArea.PHONE));
    }

    @Test
    public void passwordIsChangedFromSettings() {
        // Signs in first, since the user tab's settings path is taken as a signed-in user.
        CustomerRun.signIn();
        MainTabActivity tabs = CustomerRun.userTab().get();
        // The action bar's logo is the view that opens the settings page here.
        tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_logo).performClick();
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class,
                CustomerRun.next(tabs, SettingActivity.class)).setup();
        setting.get().findViewById(R.id.setting_id_modify_passwd).performClick();
        ActivityController<ResetPwdActivity> reset = Robolectric.buildActivity(ResetPwdActivity.class,
                CustomerRun.next(setting.get(), ResetPwdActivity.class)).setup();
        CustomerRun.type(reset.get(), R.id.reset_pwd_id_old, CustomerAccountArea.PASSWORD);
        CustomerRun.type(reset.get(), R.id.reset_pwd_id_new, "newpass1");
        CustomerRun.type(reset.get(), R.id.reset_pwd_id_renew, "newpass1");
        reset.get().findViewById(R.id.reset_pwd_id_reset).performClick();
        assertTrue(CustomerStartTest.waitUntil(() -> reset.get().isFinishing()));
        // The server now takes the new password for the phone.
        assertTrue(accounts.passwordIs(CustomerAccountArea.PHONE, "newpass1"));
    }
}
