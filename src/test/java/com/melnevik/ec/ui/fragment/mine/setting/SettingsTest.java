/*
 * Covers two account flows end to end against the test server. The phone change passes two SMS
 * steps, each reading its code from the server's last code sent to that number, and then the
 * settings page logs out. Deregistration goes through account security, one SMS step, and a
 * confirm page whose button is enabled by a policy check box. Each test ends by checking both
 * SessionManager's login state and the server's member records, so the screen and the server must
 * agree.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.checkout.SessionManager;
import app.res.ResourceIds;

/**
 * Job 4: the bound phone is changed (a code to the old phone, then one to the new phone) and the
 * user logs out from settings; and an account is deregistered from settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * Starts the shared server once, before either test signs in.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void phoneChangeThenLogout() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        // The check page is opened directly with the current phone, skipping the settings rows
        // that lead to it.
        open(activity, ModifyUserMobilePhoneCheckFragment.newInstance(PHONE));
        ModifyUserMobilePhoneCheckFragment check = waitForTop(activity, ModifyUserMobilePhoneCheckFragment.class);
        // Get code is a finger's size, and a tap at its place sends the code
        android.view.View getCode = view(check, ResourceIds.tv_sms_code_time);
        // 40 dp converted with the display density; for example, at density 3.0 the button must be
        // at least 120 px high.
        assertTrue(getCode.getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(getCode);
        // The code is read back from the server's SMS record. lastSmsCode stays null until a code
        // has been sent to that number, so this wait covers the request.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode(PHONE) != null));
        type(check, ResourceIds.et_sms_code, StoreRun.SERVER.members().lastSmsCode(PHONE));
        tap(check, ResourceIds.btn_ok);

        ModifyUserMobilePhoneFragment change = waitForTop(activity, ModifyUserMobilePhoneFragment.class);
        // A number other than PHONE, so its lastSmsCode is null until this page sends a code to
        // it.
        String newPhone = "13900000009";
        type(change, ResourceIds.et_mobile_phone, newPhone);
        tap(change, ResourceIds.tv_sms_code_time);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode(newPhone) != null));
        type(change, ResourceIds.et_sms_code, StoreRun.SERVER.members().lastSmsCode(newPhone));
        tap(change, ResourceIds.btn_ok);
        // The page closes itself once the app has the server's answer.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) != change));
        // After the change, the member is found under the new number.
        assertTrue(StoreRun.SERVER.data().memberByPhone(newPhone) != null);

        open(activity, SettingFragment.newInstance());
        SettingFragment settings = waitForTop(activity, SettingFragment.class);
        // the version, which checks for an update, is a finger's height
        assertTrue(view(settings, ResourceIds.tv_version).getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        tap(settings, ResourceIds.btn_logout);
        // Logout is judged by the process-wide SessionManager, polled until it reports no
        // signed-in user.
        assertTrue(StoreRun.waitUntil(() -> !SessionManager.getInstance().isLoggedIn()));
    }

    @Test
    public void accountIsDeregistered() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, SettingFragment.newInstance());
        SettingFragment settings = waitForTop(activity, SettingFragment.class);
        tap(settings, ResourceIds.view_account_security);
        AccountSecurityFragment security = waitForTop(activity, AccountSecurityFragment.class);
        tap(security, ResourceIds.view_account_cancel);

        AccountUnregisterFragment unregister = waitForTop(activity, AccountUnregisterFragment.class);
        // The unregister page is expected to prefill the signed-in phone.
        assertEquals(PHONE, ((TextView) view(unregister, ResourceIds.et_mobile_phone)).getText().toString());
        // the prompts' words stand clear of the screen's edge
        TextView prompt = view(unregister, ResourceIds.tv_prompt_1);
        // getLeft plus the total left padding is where the text starts inside its parent. At
        // density 2.0 that must be at least 24 px from the parent's left.
        assertTrue(prompt.getLeft() + prompt.getTotalPaddingLeft() >= 12 * activity.getResources().getDisplayMetrics().density);
        // The code goes to the current phone, which is the number being deregistered.
        tap(unregister, ResourceIds.tv_sms_code_time);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode(PHONE) != null));
        type(unregister, ResourceIds.et_sms_code, StoreRun.SERVER.members().lastSmsCode(PHONE));
        tap(unregister, ResourceIds.btn_ok);

        AccountUnregisterConfirmFragment confirm = waitForTop(activity, AccountUnregisterConfirmFragment.class);
        // The confirm button starts disabled and only becomes usable once the policy box is
        // ticked.
        assertFalse(view(confirm, ResourceIds.btn_unregister_confirm).isEnabled());
        // the notice's name beside its check box, in a colour that stands out from the white page
        TextView policy = view(confirm, ResourceIds.tv_policy);
        android.view.View box = view(confirm, ResourceIds.cb_policy);
        // The box ends left of the text and the two overlap vertically, which places them on one
        // row.
        assertTrue(box.getRight() <= policy.getLeft() && box.getTop() < policy.getBottom() && policy.getTop() < box.getBottom());
        // The smaller side of the box must reach 40 dp, so a thin but wide box fails.
        assertTrue(Math.min(box.getWidth(), box.getHeight()) >= 40 * activity.getResources().getDisplayMetrics().density);
        // Takes the first colour span in the policy text. Plain text, or text without such a span,
        // throws here and fails the test.
        android.text.style.ForegroundColorSpan link = ((android.text.Spanned) policy.getText()).getSpans(0, policy.length(), android.text.style.ForegroundColorSpan.class)[0];
        // Color.luminance runs from 0 for black to 1 for white, so a value below 0.5 means a dark
        // colour on the white page.
        assertTrue(android.graphics.Color.luminance(link.getForegroundColor()) < 0.5f);
        ((CheckBox) view(confirm, ResourceIds.cb_policy)).setChecked(true);
        // The box is ticked with setChecked rather than a tap, and then the now-enabled button is
        // tapped.
        tap(confirm, ResourceIds.btn_unregister_confirm);

        assertTrue(StoreRun.waitUntil(() -> !SessionManager.getInstance().isLoggedIn()));
        // Deregistration removes the member, so memberByPhone finds nothing for the old number.
        assertNull(StoreRun.SERVER.data().memberByPhone(PHONE));
    }
}
