/*
 * Test helpers that store a signed-in customer and a chosen delivery area straight into the
 * program and the server, without the login screen. They also poll the paused main looper until a
 * condition holds, and find a clickable view by id within a view tree.
 */
package com.sybelix.customer.custapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.utils.SettingUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.tsz.afinal.DBServer;

/** Test steps: the state the customer program keeps after a login (as LoginHandler stores it, with its server session) and a chosen delivery area. */
final class CustomerSignedIn {

    /**
     * The same token is stored in the program's user and registered with the server's accounts, so
     * the program's requests are accepted.
     */
    static final String TOKEN = "token-13800000001";

    private CustomerSignedIn() {
    }

    /**
     * Runs the main looper until the condition holds: at most 300 rounds of 100 ms of the looper's
     * clock and 50 ms of real time, for the server's answers (the looper's clock runs ahead of them).
     */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked after the looper has advanced, so work posted by the
            // previous step has run. A false result after all 300 rounds is left to the caller's
            // assertion.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    static void signIn(Context context) {
        // The user is stored in four places: the static user, the logged-in setting, the
        // preferences' user name and the local database. After area.accounts.reset(), calling this
        // again is what revives the server session.
        User user = new User();
        user.setCustType("0");
        user.setName("13800000001");
        user.setToken(TOKEN);
        OuerApplication.user = user;
        SettingUtil.setSetting_isLogin(context, true);
        OuerApplication.preferences.setUserName(user.getName());
        DBServer.getInstance().syncUserData(user);
        CustomerRun.AREA.accounts.signedIn(TOKEN);
    }

    /** Beijing, Chaoyang, as the delivery area page leaves it. */
    static void chooseArea(Context context) {
        // These ids match those used for the test addresses, 11, 1101 and 110105.
        SettingUtil.setSetting_provinceId(context, "11");
        SettingUtil.setSetting_cityId(context, "1101");
        SettingUtil.setSetting_cantonId(context, "110105");
        SettingUtil.setSetting_endSelAddress(context, "北京市 北京市 朝阳区");
    }

    /** The visible view with this id that answers clicks (lists and headers hold copies of some ids). */
    static View clickable(View view, int id) {
        // Only the view's own visibility is checked, not its ancestors'. The search goes depth
        // first, so the first match in child order wins.
        if (view.getId() == id && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
