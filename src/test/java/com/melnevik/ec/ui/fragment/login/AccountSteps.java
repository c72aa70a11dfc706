/*
 * Shared steps for the account and shop tests. Every step that acts on the UI ends with
 * StoreRun.idle, so the next step sees the effect of the tap, the typing or the new page. start
 * gives a signed-out app on fresh data. signIn skips the login pages: it opens a server session
 * for the phone, fetches the member with that token and hands the member to SessionManager, as a
 * finished login would.
 */
package com.melnevik.ec.ui.fragment.login;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.store.core.fragment.MySupportFragment;
import com.sybelix.customer.yststore.StoreRun;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.checkout.SessionManager;
import app.util.JsonUtil;

/**
 * Steps the account pages' tests share: the server with the account endpoints, taps and typing
 * on a page, waiting for a page to come on top, and a member signed in without the login pages.
 */
public final class AccountSteps {

    /**
     * The seed member's phone; the server's session, SMS and member lookups in the tests are keyed
     * by it.
     */
    public static final String PHONE = "13800000001";


    private AccountSteps() {
    }

    /**
     * For @BeforeClass: the shop server with the account endpoints, set up before the app starts
     * (the app reads the server's address when it starts).
     */
    public static void server() {
        // Only the call matters, since it brings the server up; the returned address is not used
        // here.
        StoreRun.SERVER.url();
    }

    /** The store started from its launcher, with no one signed in and the server's data fresh. */
    public static FragmentActivity start() {
        server();
        StoreRun.freshInstall();
        FragmentActivity activity = StoreRun.launch().get();
        // Local login data is cleared after launch, so whatever the launch restored is gone too
        // and no one is signed in.
        SessionManager.getInstance().clearLocalData();
        return activity;
    }

    /**
     * Starts the page from the current top, which must be a MySupportFragment, or the cast throws.
     */
    public static void open(FragmentActivity activity, MySupportFragment page) {
        ((MySupportFragment) StoreRun.top(activity)).start(page);
        StoreRun.idle();
    }

    public static <T extends Fragment> T waitForTop(FragmentActivity activity, Class<T> page) {
        // The poll's result is kept, so a failure message can name the page that is on top
        // instead.
        boolean shown = StoreRun.waitUntil(() -> page.isInstance(StoreRun.top(activity)));
        assertTrue("waiting for " + page.getSimpleName() + ", on " + StoreRun.top(activity), shown);
        return page.cast(StoreRun.top(activity));
    }

    public static <T extends View> T view(Fragment page, int id) {
        // The generic return lets callers assign to any View subclass without a cast; a wrong type
        // throws ClassCastException at the assignment.
        return page.getView().findViewById(id);
    }

    public static void tap(Fragment page, int id) {
        view(page, id).performClick();
        StoreRun.idle();
    }

    public static void type(Fragment page, int id, String text) {
        ((TextView) view(page, id)).setText(text);
        StoreRun.idle();
    }

    /** Lets time pass, so a tap throttled to one a second goes through again. */
    public static void pause(long millis) {
        // The end time is fixed before polling, and the poll ends once the wall clock reaches it.
        long end = System.currentTimeMillis() + millis;
        StoreRun.waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Signs the member with this phone in as a finished login leaves it: session and member kept. */
    public static Member signIn(String phone) throws Exception {
        String token = StoreRun.SERVER.members().createSession(phone);
        // The member endpoint is called with the new session token in the X-AUTH-TOKEN header.
        HttpURLConnection connection = (HttpURLConnection) new URL(StoreRun.SERVER.url() + "ecu-mall/member/v1/members/").openConnection();
        connection.setRequestProperty("X-AUTH-TOKEN", token);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(buffer);
        }
        // Only the response's data member is turned back into JSON text and parsed into a Member.
        String data = JsonParser.parseString(buffer.toString(StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
        Member member = JsonUtil.fromJson(data, Member.class);
        SessionManager.getInstance().onLoginSuccess(member);
        return member;
    }
}
