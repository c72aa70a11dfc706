/*
 * Static helpers shared by the customer tests: a shop server and its customer area, plus steps for
 * finding, building and driving activities. The server starts once, when this class is first
 * loaded. next and open chain one screen to the next: next drains the intents an activity started
 * until one matches, and open builds that activity through its whole lifecycle. signIn logs in
 * through the real login screen, and userTab opens the main tabs with the user page selected.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;
import shopserver.customer.CustomerArea;

/**
 * One shop server with the customer endpoints for each Robolectric sandbox: the customer program
 * reads its server address once, when its classes first load in the sandbox, after this class.
 */
public final class CustomerRun {

    /**
     * This field is created when CustomerRun is first loaded, so any test that reads it starts the
     * server before the program loads.
     */
    public static final ShopServer SERVER = ShopServer.start(0);

    /**
     * The customer area is installed on the same server that SERVER holds.
     */
    public static final CustomerArea AREA = CustomerArea.install(SERVER);

    /** The next activity started from `from` of the given class (others skipped). */
    public static Intent next(Activity from, Class<?> type) {
        // Every intent taken here is consumed, matching or not, so a later call cannot see the
        // skipped ones.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // The AssertionError fails the calling test when no started activity of that class
        // remains.
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Builds and shows the activity an intent starts. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Runs setup(), taking the activity from create through resume and making it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The main tabs with the user page selected. The page is selected as the app itself does
     * (setCurrentTab): under Robolectric's TabHost shadow the indicators are not in the TabWidget,
     * so they cannot be clicked.
     */
    public static ActivityController<MainTabActivity> userTab() {
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().setCurrentTab(2);
        // Idling runs the work that the tab switch posts to the paused main looper before the
        // caller looks at the page.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /** Types phone and password into a login screen and presses login. */
    static void typeLogin(LoginAcivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_id_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_id_passwd)).setText(password);
        // The press uses performClick, so it needs the login button's click listener in place.
        login.findViewById(R.id.login_id_login).performClick();
    }

    /** Logs the seeded customer in through the login screen; returns the session token the app keeps. */
    public static String signIn() {
        ActivityController<LoginAcivity> login = Robolectric.buildActivity(LoginAcivity.class).setup();
        typeLogin(login.get(), shopserver.customer.CustomerAccountArea.PHONE, shopserver.customer.CustomerAccountArea.PASSWORD);
        // The login screen finishes only after a successful login, with a wall-clock limit of 15
        // seconds through waitUntil.
        assertTrue(CustomerStartTest.waitUntil(() -> login.get().isFinishing()));
        // OuerApplication.user is filled by the program's own login handling, so the returned
        // token is the one it will send.
        return OuerApplication.user.getToken();
    }

    private CustomerRun() {
    }
}
