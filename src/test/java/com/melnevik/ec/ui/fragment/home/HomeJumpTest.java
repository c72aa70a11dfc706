/*
 * Drives the home router from a freshly installed, launched store against the test server,
 * checking which fragment ends up on top of the back stack after each jump. The first test opens a
 * goods page and pops it, then shows that a parameter marked as needing login lands on the login
 * fragment. The second test opens a web page from the server and feeds share data through the
 * page's JavaScript bridge. It then taps the toolbar's share button and the WeChat button, and
 * reads the share the server recorded. Both tests depend on the class-wide server setup running
 * first.
 */
package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.webview.AndroidInterface;

import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.login.YstLoginFragment;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.checkout.WeChatManager;
import app.home.HomeJump;
import app.res.ResourceIds;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8: the home router opens the page of each open type; a page that needs login asks for it.
 * A web page it opens is shared to WeChat, and the share is recorded on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJumpTest {

    @BeforeClass
    public static void server() {
        // Runs once before either test, and both later launch against StoreRun.SERVER, so this
        // setup has to come first.
        AccountSteps.server();
    }

    @Test
    public void openTypeOpensItsPageAndNeedLoginAsksForLogin() {
        StoreRun.freshInstall();
        // These flags are written after the reset and before launch, so they are already in place
        // when the activity starts.
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        EnterActivity activity = StoreRun.launch().get();
        // waitUntil returns a boolean, so a timeout fails this assert instead of throwing.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        MainFragment main = (MainFragment) StoreRun.top(activity);

        OpenParamData goods = new OpenParamData();
        goods.setCommodityId("C100");
        // The builder takes the fragment that opens the page; GOODS with commodity id C100 must
        // push GoodsDetailFragment.
        HomeJump.builder(main).openType("GOODS").openParam(goods).open();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof GoodsDetailFragment));
        ((GoodsDetailFragment) StoreRun.top(activity)).pop();
        // Lets the pop finish so MainFragment is back on top before the next jump; without it the
        // login wait could start from a stale top.
        StoreRun.idle();

        OpenParamData card = new OpenParamData();
        // This test writes no session, so the shopper is signed out and needLogin must bring up
        // YstLoginFragment.
        card.setNeedLogin(true);
        HomeJump.builder(main).openType("CARD").openParam(card).open();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof YstLoginFragment));
    }

    @Test
    public void webPageIsSharedToWeChatAndRecorded() throws Exception {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        BrowseSteps.shopperWithAddress();
        OpenParamData web = new OpenParamData();
        // The page is served by the test server itself, so the web view loads nothing from
        // outside.
        web.setUrl(StoreRun.SERVER.url() + "mobile/festival.html");
        HomeJump.builder((MainFragment) StoreRun.top(activity)).openType("WEB").openParam(web).open();
        AgentWebFragment page = AccountSteps.waitForTop(activity, AgentWebFragment.class);

        // the page hands its share data over the bridge
        ((AndroidInterface) shadowOf(page.getWebView()).getJavascriptInterface("android")).event(
                "{\"action\":\"SET_SHARE_INFO\",\"params\":{\"shareUrl\":\"" + StoreRun.SERVER.url() + "mobile/festival.html\","
                        + "\"shareImg\":\"" + StoreRun.SERVER.url() + "download/festival.png\",\"shareTitle\":\"Water festival\","
                        + "\"shareContent\":\"Fresh water all summer\"}}");
        assertTrue(StoreRun.waitUntil(() -> page.getView().findViewById(ResourceIds.toolbar_right).isShown()));
        page.getView().findViewById(ResourceIds.toolbar_right).performClick();
        // One-element array, so the lambda can hand out the dialog it found; lambdas capture only
        // effectively final locals.
        ShareDialog[] dialog = new ShareDialog[1];
        assertTrue(StoreRun.waitUntil(() -> (dialog[0] = BuySteps.shownDialog(activity.getSupportFragmentManager(), ShareDialog.class)) != null));
        // The branch lets the test pass whether or not WeChat's API was already set up earlier in
        // the same run.
        if (WeChatManager.getInstance().getApi() == null) {
            // the first tap only sets WeChat up with the app id the server gives
            dialog[0].getDialog().findViewById(ResourceIds.btn_share_wechat).performClick();
            assertTrue(StoreRun.waitUntil(() -> WeChatManager.getInstance().getApi() != null));
        }
        dialog[0].getDialog().findViewById(ResourceIds.btn_share_wechat).performClick();
        assertTrue(StoreRun.waitUntil(() -> BrowseSteps.shares().size() == 1));
        // The recorded share must carry shareType 3 and the same shareContent that was sent over
        // the bridge.
        assertEquals(3, BrowseSteps.shares().get(0).getAsJsonObject().get("shareType").getAsInt());
        assertEquals("Fresh water all summer", BrowseSteps.shares().get(0).getAsJsonObject().get("shareContent").getAsString());
        // After sharing, the dialog must close.
        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(activity.getSupportFragmentManager(), ShareDialog.class) == null));
    }
}
