package com.melnevik.ec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnevik.ec.ui.webview.AndroidInterface;
import com.melnevik.store.core.fragment.BaseFragment;
import com.sybelix.customer.yststore.EnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.core.AppContext;
import app.res.ResourceIds;

/**
 * From the store's start, a web page opens on the WebView with the "android" bridge; a page's
 * calls are made on the bridge directly, since a WebView runs no script here.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentWebFragmentTest {

    @org.junit.BeforeClass
    public static void server() {
        com.sybelix.customer.yststore.StoreRun.SERVER.url();
    }

    @org.junit.Before
    public void fresh() {
        com.sybelix.customer.yststore.StoreRun.freshInstall();
    }

    @Test
    public void pageCallsRunThroughTheBridge() {
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        BaseFragment root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) root = (BaseFragment) f;
        }
        String url = "https://h5.shop.example/mobile/activity.html";
        AgentWebFragment web = AgentWebFragment.newInstanceWithTitle(url, "活动");
        root.start(web);
        ShadowLooper.idleMainLooper();

        ShadowWebView webView = shadowOf(web.getWebView());
        assertEquals(url, webView.getLastLoadedUrl());
        AndroidInterface bridge = (AndroidInterface) webView.getJavascriptInterface("android");

        // H5_LOGIN hands the page the session token.
        AppContext.getConfigurator().setSession("tok-web");
        assertEquals("tok-web", bridge.event("{\"action\":\"H5_LOGIN\"}"));

        // SET_SHARE_INFO (logged in) puts the share icon on the toolbar.
        View shareIcon = web.getView().findViewById(ResourceIds.toolbar_right);
        assertEquals(View.GONE, shareIcon.getVisibility());
        bridge.event("{\"action\":\"SET_SHARE_INFO\",\"params\":{\"shareUrl\":\"https://h5.shop.example/s\","
                + "\"shareImg\":\"https://h5.shop.example/s.png\",\"shareTitle\":\"t\",\"shareContent\":\"c\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shareIcon.getVisibility());

        // An action nobody registered does nothing.
        assertNull(bridge.event("{\"action\":\"NOT_REGISTERED\"}"));
        assertTrue(web.isAdded());
    }
}
