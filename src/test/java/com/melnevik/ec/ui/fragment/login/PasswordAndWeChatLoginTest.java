/*
 * Signs in from the mine tab in two ways, starting from BuySteps.main. When no one is signed in,
 * tapping bottom bar item 4 opens YstLoginFragment. The password test ticks the policy box, opens
 * the password page, checks the forgot-password alert, types the seed phone and password and taps
 * login. The WeChat test plays WeChat's answer by creating WXEntryActivity and calling onResp with
 * a made-up auth code; it then binds the seed phone with the SMS code read from the server. Both
 * end in mineTabShows: no login page is left in the activity's manager, and the mine tab shows the
 * member's nickname.
 */
package com.melnevik.ec.ui.fragment.login;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;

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
import app.res.StringIds;
import java.util.List;
import shopserver.AccountArea;

/**
 * Job 2: password login, and a WeChat sign-in whose new account binds a phone with an SMS code,
 * both from the mine tab; every login page closes and the mine tab shows the member.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndWeChatLoginTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /** Taps the mine tab while no one is signed in: the login page opens. */
    private static YstLoginFragment loginFromTheMineTab(FragmentActivity activity) {
        ((BottomBar) StoreRun.top(activity).getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        // Item 4 is the mine tab; while signed out, the tap must bring the login page on top.
        return waitForTop(activity, YstLoginFragment.class);
    }

    /** No login page is left, and the mine tab shows the member. */
    private static void mineTabShows(FragmentActivity activity, String nickname) {
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        // Only the activity's top-level fragments are checked; a login page must not be found
        // among them.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(page.toString(), page instanceof YstLoginFragment || page instanceof PasswordLoginFragment
                    || page instanceof UserInfoBindingFragment || page instanceof InputCodeFragment);
        }
        Fragment main = StoreRun.top(activity);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        // The member's nickname must be among the texts visible in the main page after the mine
        // tab is chosen.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(main.getView()).contains(nickname)));
    }

    @Test
    public void passwordLoginSignsIn() {
        FragmentActivity activity = BuySteps.main();
        YstLoginFragment login = loginFromTheMineTab(activity);
        ((CheckBox) view(login, ResourceIds.checkbox)).setChecked(true);
        tap(login, ResourceIds.btn_password_login);

        PasswordLoginFragment password = waitForTop(activity, PasswordLoginFragment.class);
        // forgot password: an alert with its title, then its text, then OK, which closes it
        StoreRun.tapAt(view(password, ResourceIds.tv_forget_password));
        // Waits for at least one dialog view and then reads the first one.
        assertTrue(StoreRun.waitUntil(() -> !StoreRun.dialogViews(activity.getSupportFragmentManager()).isEmpty()));
        View alert = StoreRun.dialogViews(activity.getSupportFragmentManager()).get(0);
        // The list is compared whole and in order, so the alert shows exactly its title, its
        // prompt and OK, and nothing else.
        assertEquals(List.of(activity.getString(StringIds.password_forget), activity.getString(StringIds.password_forget_prompt),
                activity.getString(StringIds.str_ok)), StoreRun.visibleText(alert));
        StoreRun.tapAt(alert.findViewById(ResourceIds.tv_positive));
        // OK must leave no dialog view at all.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.dialogViews(activity.getSupportFragmentManager()).isEmpty()));

        type(password, ResourceIds.edt_user_name, PHONE);
        type(password, ResourceIds.edt_password, AccountArea.SEED_PASSWORD);
        TextView logIn = view(password, ResourceIds.btn_login);
        // With the phone and password typed, the login button must be enabled and must show its
        // word and have a size before it is tapped.
        assertTrue(logIn.isEnabled());
        assertEquals(activity.getString(StringIds.login), logIn.getText().toString());
        assertTrue(logIn.getWidth() > 0 && logIn.getHeight() > 0);
        StoreRun.tapAt(logIn);

        assertTrue(StoreRun.waitUntil(() -> SessionManager.getInstance().isLoggedIn()));
        // The cached member's phone must be the one typed, so the session belongs to the seed
        // member.
        assertEquals(PHONE, MemberCache.getInstance().getPhone());
        mineTabShows(activity, "Test shopper");
    }

    @Test
    public void weChatSignInBindsAPhone() {
        FragmentActivity activity = BuySteps.main();
        loginFromTheMineTab(activity);

        // WeChat starts WXEntryActivity with its answer, and the activity passes the auth code to
        // the login page.
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the answer as a success, so the auth code is passed on and not dropped.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-1";
        // The activity is built and created directly, with no intent from WeChat; onResp gets the
        // answer by hand.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        UserInfoBindingFragment binding = waitForTop(activity, UserInfoBindingFragment.class);
        // WeChat alone does not sign in: until a phone is bound the session stays empty.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // the phone of the seed shopper, whose account has an address: the sign-in joins it
        String phone = PHONE;
        type(binding, ResourceIds.edt_phone, phone);
        tap(binding, ResourceIds.btn_code);

        InputCodeFragment code = waitForTop(activity, InputCodeFragment.class);
        // The code is read from the server's record of sent SMS codes, so the test types exactly
        // what was sent.
        String sent = StoreRun.SERVER.members().lastSmsCode(phone);
        assertNotNull(sent);
        type(code, ResourceIds.edt_code, sent);
        tap(code, ResourceIds.btn_login);

        assertTrue(StoreRun.waitUntil(() -> SessionManager.getInstance().isLoggedIn()));
        assertEquals(phone, MemberCache.getInstance().getPhone());
        mineTabShows(activity, "Test shopper");
    }
}
