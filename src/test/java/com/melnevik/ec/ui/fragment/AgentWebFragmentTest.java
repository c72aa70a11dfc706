/*
 * Drives the in-app web page fragment under Robolectric against the shared test server. The first
 * test opens a page on a started fragment and finds the object registered on the WebView as
 * "android". It calls that object's event method with JSON actions, since no script runs here: the
 * session token comes back, the toolbar share icon appears, and a share to WeChat is caught by a
 * recording proxy put in WeChatManager's place. The second test goes from the fifth bottom tab's
 * service list to the page the server serves, and fetches that page to check its text.
 */
package com.melnevik.ec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.webview.AndroidInterface;
import com.melnevik.store.core.fragment.BaseFragment;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.checkout.WeChatManager;
import app.core.AppContext;
import app.res.ResourceIds;

/**
 * From the store's start, a web page opens on the WebView with the "android" bridge; a page's
 * calls are made on the bridge directly, since a WebView runs no script here. The page shared to
 * WeChat carries the picture it named. Me's Customer service opens the page the server serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgentWebFragmentTest {

    /**
     * Runs once for the class; the returned address is thrown away, so the call is made only for
     * what StoreRun.SERVER does when first asked for it, before any test builds a URL from it.
     */
    @org.junit.BeforeClass
    public static void server() {
        com.sybelix.customer.yststore.StoreRun.SERVER.url();
    }

    /**
     * Runs before each test, so both tests begin from StoreRun.freshInstall() rather than from
     * what the other test left.
     */
    @org.junit.Before
    public void fresh() {
        com.sybelix.customer.yststore.StoreRun.freshInstall();
    }

    @Test
    public void pageCallsRunThroughTheBridge() throws Exception {
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // Keeps the last BaseFragment the activity holds; if there is none, root stays null and
        // root.start below throws.
        BaseFragment root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) root = (BaseFragment) f;
        }
        String url = "https://h5.shop.example/mobile/activity.html";
        AgentWebFragment web = AgentWebFragment.newInstanceWithTitle(url, "活动");
        root.start(web);
        // The fragment transaction and its view creation are queued on the main looper, so the
        // WebView is only read after the looper is drained.
        ShadowLooper.idleMainLooper();

        ShadowWebView webView = shadowOf(web.getWebView());
        assertEquals(url, webView.getLastLoadedUrl());
        // The cast fails if the object registered under "android" is not an AndroidInterface.
        AndroidInterface bridge = (AndroidInterface) webView.getJavascriptInterface("android");

        // H5_LOGIN hands the page the session token.
        AppContext.getConfigurator().setSession("tok-web");
        // The session is set before the call because H5_LOGIN returns whatever session is current
        // when the page asks.
        assertEquals("tok-web", bridge.event("{\"action\":\"H5_LOGIN\"}"));

        // SET_SHARE_INFO (logged in) puts the share icon on the toolbar.
        View shareIcon = web.getView().findViewById(ResourceIds.toolbar_right);
        // The icon starts hidden, so the VISIBLE check after SET_SHARE_INFO shows that this action
        // is what turned it on.
        assertEquals(View.GONE, shareIcon.getVisibility());
        // (the picture: a plain black one the server has)
        bridge.event("{\"action\":\"SET_SHARE_INFO\",\"params\":{\"shareUrl\":\"https://h5.shop.example/s\","
                + "\"shareImg\":\"" + StoreRun.SERVER.url() + "ecu-mall/card/order/v1/gift/cover/1\",\"shareTitle\":\"t\",\"shareContent\":\"c\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shareIcon.getVisibility());

        // Shared to a WeChat friend, the page goes with the downloaded picture (WeChat, not
        // installed here, is a recorder in the SDK's place).
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // The proxy answers every IWXAPI method: sendReq records its request, methods returning
        // boolean get true, those returning int get 0, and all others get null.
        IWXAPI weChat = (IWXAPI) java.lang.reflect.Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent[0] = (SendMessageToWX.Req) args[0];
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                });
        // mWxApi is private, so reflection swaps the singleton's API for the proxy and keeps the
        // old value to put back.
        java.lang.reflect.Field api = WeChatManager.class.getDeclaredField("mWxApi");
        api.setAccessible(true);
        Object before = api.get(WeChatManager.getInstance());
        api.set(WeChatManager.getInstance(), weChat);
        try {
            shareIcon.performClick();
            // The share dialog shows up asynchronously after the click, so the test polls for it
            // before tapping its WeChat button.
            assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ShareDialog.class) != null));
            BuySteps.shownDialog(activity.getSupportFragmentManager(), ShareDialog.class).getView().findViewById(ResourceIds.btn_share_wechat).performClick();
            assertTrue(StoreRun.waitUntil(() -> sent[0] != null));
        } finally {
            // Runs even when an assertion above fails, so later code never meets the recording
            // proxy in WeChatManager.
            api.set(WeChatManager.getInstance(), before);
        }
        byte[] thumb = sent[0].message.thumbData;
        // The thumbnail bytes decode back into a bitmap, and pixel (10, 10) being black ties them
        // to the picture served at the shareImg address.
        assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getPixel(10, 10));

        // An action nobody registered does nothing.
        assertNull(bridge.event("{\"action\":\"NOT_REGISTERED\"}"));
        // The unknown action must also leave the fragment attached, not only return null.
        assertTrue(web.isAdded());
    }

    /** Me > Customer service, tapped at its place, opens the service page the server answers, with words for the member. */
    @Test
    public void customerServiceOpensItsPage() throws Exception {
        // The returned activity is on its main page with the test shopper signed in; the cast
        // fails if another fragment is on top.
        androidx.fragment.app.FragmentActivity activity = BuySteps.mainWithShopper();
        com.melnevik.ec.ui.fragment.MainFragment main = (com.melnevik.ec.ui.fragment.MainFragment) StoreRun.top(activity);
        ((com.melnevik.ec.ui.view.BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        StoreRun.idle();
        View guide = activity.findViewById(ResourceIds.fl_bg);
        // An overlay may cover the page the first time it opens; it is tapped away only when
        // shown, so the test passes either way.
        if (guide != null && guide.isShown()) {
            StoreRun.tapAt(guide);
        }
        androidx.recyclerview.widget.RecyclerView services = main.getView().findViewById(ResourceIds.setvice_list_view);
        // Row 1 is bound only after the list lays out, so the test waits for it before reading its
        // text.
        assertTrue(StoreRun.waitUntil(() -> services.findViewHolderForAdapterPosition(1) != null));
        View service = services.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(java.util.List.of("Customer service"), StoreRun.visibleText(service));
        StoreRun.tapAt(service);
        AgentWebFragment web = com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop(activity, AgentWebFragment.class);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StoreRun.SERVER.url()));
        // The loaded URL is opened again over the network, because the shadow WebView records the
        // address but never fetches or renders the page.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h1>Customer service</h1>") && page.contains("Hello Test shopper"));
        }
    }
}
