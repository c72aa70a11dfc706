/*
 * Walks the SMS login once with the seed phone. The policy box must enable the phone login entry;
 * the phone is typed and a code is requested. The code the server actually sent is read back.
 * First a code that surely differs is entered and refused; then, after a pause long enough for the
 * throttled button, the sent code signs the member in. The test ends once no YstLoginFragment is
 * left in the activity's manager.
 */
package com.melnevik.ec.ui.fragment.login;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.pause;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.MemberCache;
import app.checkout.SessionManager;
import app.res.ResourceIds;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * Job 1: the login page (policy box) -> phone number -> the code the server sent. A wrong code is
 * refused and leaves the user signed out; the right one signs in and closes the login pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void theSentCodeSignsInAndAWrongOneIsRefused() {
        FragmentActivity activity = AccountSteps.start();
        open(activity, YstLoginFragment.newInstance(false));
        YstLoginFragment login = waitForTop(activity, YstLoginFragment.class);

        View phoneLogin = view(login, ResourceIds.btn_phone_login);
        // Before the policy box is ticked, the phone login entry is disabled.
        assertFalse(phoneLogin.isEnabled());
        ((CheckBox) view(login, ResourceIds.checkbox)).setChecked(true);
        assertTrue(phoneLogin.isEnabled());
        tap(login, ResourceIds.btn_phone_login);

        PhoneNumberLoginFragment phone = waitForTop(activity, PhoneNumberLoginFragment.class);
        type(phone, ResourceIds.edt_phone, PHONE);
        tap(phone, ResourceIds.btn_code);

        InputCodeFragment code = waitForTop(activity, InputCodeFragment.class);
        String sent = StoreRun.SERVER.members().lastSmsCode(PHONE);
        assertNotNull(sent);

        // The wrong code always differs from the sent one: if "000000" was sent, "111111" is
        // typed, and otherwise "000000".
        type(code, ResourceIds.edt_code, sent.equals("000000") ? "111111" : "000000");
        tap(code, ResourceIds.btn_login);
        // 1200 ms is more than the one second the login tap is throttled to, so the next tap on
        // the same button goes through.
        pause(1200);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // A refused code leaves the member signed out and still on the code page.
        assertTrue(StoreRun.top(activity) instanceof InputCodeFragment);

        type(code, ResourceIds.edt_code, sent);
        tap(code, ResourceIds.btn_login);
        assertTrue(StoreRun.waitUntil(() -> SessionManager.getInstance().isLoggedIn()));
        assertEquals(PHONE, MemberCache.getInstance().getPhone());
        // The seed member has a default address, so the login page closes itself.
        assertTrue(StoreRun.waitUntil(() ->
                SupportHelper.findFragment(activity.getSupportFragmentManager(), YstLoginFragment.class) == null));
    }
}
