/*
 * Robolectric tests cover the user tab and the pages it opens: the wallet behind a login, the
 * points record and coupons, logout, the More page, the invoice entry switched by an online
 * parameter, the activities list with sharing, points paging on return, and the share QR code.
 * Before each test the server is reset and the static user is cleared, so every test starts signed
 * out unless it signs in itself. Tests follow the app by taking the intent a page started and
 * opening that activity. Values such as 118 points, 2 coupons and 2 activities come from the
 * account area's data after a reset. waitUntil advances the paused looper while server replies
 * arrive.
 */
package com.sybelix.customer.custapp;

import static com.sybelix.customer.custapp.CustomerRun.next;
import static com.sybelix.customer.custapp.CustomerRun.open;
import static com.sybelix.customer.custapp.CustomerStartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.AboutActivity;
import com.sybelix.customer.ui.activity.ActivitiesActivity;
import com.sybelix.customer.ui.activity.CashActivity;
import com.sybelix.customer.ui.activity.CashDetailsActivity;
import com.sybelix.customer.ui.activity.DeclareActivity;
import com.sybelix.customer.ui.activity.IntegralActivity;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.ManageInvoiceActivity;
import com.sybelix.customer.ui.activity.MoreActivity;
import com.sybelix.customer.ui.activity.MyWalletActivity;
import com.sybelix.customer.ui.activity.SettingActivity;
import com.sybelix.customer.ui.activity.ShareMyActivty;
import com.sybelix.customer.ui.activity.WebActivity;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.yststore.StoreRun;
import com.tencent.stat.StatConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.customer.CustomerAccountArea;

@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerUserCentreTest {

    /**
     * Account part of the shared server area; tests read sessions from it and add score records to
     * it.
     */
    static CustomerAccountArea accounts;

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        accounts = CustomerRun.AREA.accounts;
    }

    @Before
    public void fresh() {
        CustomerRun.AREA.reset();
        // Signed out: a user an earlier test left in the static would send a token the reset server no longer knows.
        OuerApplication.user = null;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the page
     * lacks it.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The web page opens the address on the server, which answers a page with these words. */
    private static void showsPage(WebActivity web, String url, String words) throws java.io.IOException {
        // The WebView shadow only records the URL it was asked to load, so the page body is
        // fetched separately below.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_id_webview)).getLastLoadedUrl());
        assertTrue(page(url).contains(words));
    }

    /** The page the server answers at url. */
    static String page(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // Decoded as UTF-8 so the Chinese words in the checks compare correctly.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void walletAsksForLoginThenShowsPointsRecordAndCouponDetails() throws Exception {
        MainTabActivity tabs = CustomerRun.userTab().get();
        tabs.findViewById(R.id.user_id_wallet).performClick();
        // Kept so the login's result can be handed back for this same request.
        Intent toLogin = next(tabs, LoginAcivity.class);
        LoginAcivity login = open(LoginAcivity.class, toLogin);
        CustomerRun.typeLogin(login, CustomerAccountArea.PHONE, CustomerAccountArea.PASSWORD);
        assertTrue(waitUntil(login::isFinishing));
        // Delivers the login's result to the tab page as the answer to toLogin; the test expects
        // the tab page, given this result, to go on to the wallet.
        shadowOf(tabs).receiveResult(toLogin, android.app.Activity.RESULT_OK, shadowOf(login).getResultIntent());
        MyWalletActivity wallet = open(MyWalletActivity.class, next(tabs, MyWalletActivity.class));
        assertTrue(waitUntil(() -> "118分".equals(text(wallet, R.id.user_id_integral))));
        assertEquals("2张", text(wallet, R.id.user_id_integral_cash));

        wallet.findViewById(R.id.user_id_score).performClick();
        IntegralActivity points = open(IntegralActivity.class, next(wallet, IntegralActivity.class));
        ListView record = ((hb.pullrefsesh.view.PullToRefreshListView) points.findViewById(R.id.scoreLv)).getRefreshableView();
        // The balance and the record rows may arrive in separate replies, so one condition waits
        // for both.
        assertTrue(waitUntil(() -> "118".equals(text(points, R.id.integral_id_integral)) && record.getAdapter().getCount() == 2));
        // the balance after its label
        assertEquals(java.util.List.of(points.getString(R.string.integral_tile), "118"), StoreRun.visibleText((android.view.View) points.findViewById(R.id.integral_id_integral).getParent()));
        // The rules open as a page from the server.
        assertEquals(points.getString(R.string.integralShopping_rlus), text(points, R.id.integer_info));
        StoreRun.tapAt(points.findViewById(R.id.integer_info));
        showsPage(open(WebActivity.class, next(points, WebActivity.class)), AppConfig.INTEGRAL_RULE_URL, "注册即送100积分");

        wallet.findViewById(R.id.user_id_cash).performClick();
        CashActivity coupons = open(CashActivity.class, next(wallet, CashActivity.class));
        ListView list = ((hb.pullrefsesh.view.PullToRefreshListView) coupons.findViewById(R.id.scoreLvs)).getRefreshableView();
        // An adapter count of 2 is not enough on its own: the child count beyond the header views
        // shows the rows are laid out, so getChildAt(headerCount) is the first coupon's row.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 2 && list.getChildCount() > list.getHeaderViewsCount()));
        // Each coupon's dates read as its validity, from its start to its end.
        assertEquals(java.util.List.of("Validity", java.time.LocalDate.now().toString(), "to", java.time.LocalDate.now().plusDays(30).toString()),
                CustomerStartTest.visibleText(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.cash_llt)));
        list.performItemClick(list, 0, 0);
        CashDetailsActivity detail = open(CashDetailsActivity.class, next(coupons, CashDetailsActivity.class));
        assertEquals("新用户5元券", text(detail, R.id.title_tv));
        assertEquals("￥5.00", text(detail, R.id.typeValue_tv));
        assertEquals("全场通用", text(detail, R.id.subheading_tv));
        assertEquals("使用期限" + java.time.LocalDate.now() + "至" + java.time.LocalDate.now().plusDays(30), text(detail, R.id.date_tv));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        // The returned token is used later to check that the server ended this session.
        String token = CustomerRun.signIn();
        MainTabActivity tabs = CustomerRun.userTab().get();
        tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_logo).performClick();
        SettingActivity setting = open(SettingActivity.class, next(tabs, SettingActivity.class));
        setting.findViewById(R.id.setting_id_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        // Local state is checked only once the settings page finishes, since logout completes
        // after the confirm click.
        assertTrue(waitUntil(setting::isFinishing));
        assertFalse(SettingUtil.getSetting_isLogin(setting));
        assertNull(OuerApplication.user);
        // The server forgets the session through a request, so this waits instead of checking at
        // once.
        assertTrue(waitUntil(() -> accounts.customerOf(token) == null));
        assertEquals(LoginAcivity.class.getName(),
                shadowOf(OuerApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void morePagesOpenFromTheUserPage() throws Exception {
        MainTabActivity tabs = CustomerRun.userTab().get();
        android.view.ViewGroup right = (android.view.ViewGroup) tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_right);
        right.getChildAt(0).performClick();
        MoreActivity more = open(MoreActivity.class, next(tabs, MoreActivity.class));
        more.findViewById(R.id.more_id_upgrade_lay).performClick();
        // After the reset the server offers no newer version, so the check ends with the "newest"
        // toast.
        assertTrue(waitUntil(() -> more.getString(R.string.more_check_upgrade_newest).equals(ShadowToast.getTextOfLatestToast())));
        more.findViewById(R.id.more_id_about).performClick();
        assertTrue(text(open(AboutActivity.class, next(more, AboutActivity.class)), R.id.about_id_content).contains("送水到家"));
        more.findViewById(R.id.more_id_declare).performClick();
        assertTrue(text(open(DeclareActivity.class, next(more, DeclareActivity.class)), R.id.declare_id_content).contains("仅供参考"));
        more.findViewById(R.id.more_id_waterKnowledge).performClick();
        showsPage(open(WebActivity.class, next(more, WebActivity.class)), AppConfig.WATER_KNOWLEDGE_URL, "饮水知识");
    }

    @Test
    public void invoiceEntryShowsOnlyWhenTheOnlineParameterSaysSo() {
        MainTabActivity tabs = CustomerRun.userTab().get();
        ((android.view.ViewGroup) tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_right)).getChildAt(0).performClick();
        // Kept to open MoreActivity twice. Each open builds a new activity, so the entry's
        // visibility is read as the page is created, before and after the property changes.
        Intent toMore = next(tabs, MoreActivity.class);
        assertEquals(android.view.View.GONE, open(MoreActivity.class, toMore).findViewById(R.id.more_id_bill).getVisibility());
        // The property is global and static; the finally block clears it so later tests see the
        // entry hidden again.
        StatConfig.setCustomProperty("ShowInvoice", "1");
        try {
            MoreActivity more = open(MoreActivity.class, toMore);
            assertEquals(android.view.View.VISIBLE, more.findViewById(R.id.more_id_bill).getVisibility());
            more.findViewById(R.id.more_id_bill).performClick();
            ManageInvoiceActivity invoices = open(ManageInvoiceActivity.class, next(more, ManageInvoiceActivity.class));
            // The whole invoice screen shows exactly these two texts.
            assertEquals(java.util.List.of("Back", "Invoice"), CustomerStartTest.visibleText(invoices.getWindow().getDecorView()));
        } finally {
            StatConfig.setCustomProperty("ShowInvoice", null);
        }
    }

    @Test
    public void activitiesListOpensTheDetailPageAndShareOpens() throws Exception {
        MainTabActivity tabs = CustomerRun.userTab().get();
        tabs.findViewById(R.id.user_id_activity).performClick();
        ActivitiesActivity page = open(ActivitiesActivity.class, next(tabs, ActivitiesActivity.class));
        ListView list = ((hb.pullrefsesh.view.PullToRefreshListView) page.findViewById(R.id.mainLv)).getRefreshableView();
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 2));
        // Each activity shows its picture from the server above its theme.
        assertTrue(waitUntil(() -> list.getChildCount() > 0 && StoreRun.showsPicture(
                (android.widget.ImageView) ((android.view.ViewGroup) list.getChildAt(list.getHeaderViewsCount())).getChildAt(0))));
        list.performItemClick(list, 0, 0);
        Intent detail = next(page, WebActivity.class);
        assertEquals("新用户首单立减", detail.getStringExtra("eventName"));
        WebActivity web = open(WebActivity.class, detail);
        // The detail address is the server's base URL plus the activity's path with id 1.
        showsPage(web, AppConfig.serverUrl + "freshshop/h5/activity/1", "新用户首单立减");
        // Its Share button says so, a finger's size; a tap offers the share.
        android.view.View shareButton = CustomerAddressTest.text(web.getWindow().getDecorView(), "Share");
        // At least 40dp in each direction at the screen's density.
        assertTrue(StoreRun.fingerSized(shareButton));
        CustomerWordsTest.tap(shareButton);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivity().getAction());

        tabs.findViewById(R.id.user_id_share).performClick();
        ShareMyActivty share = open(ShareMyActivty.class, next(tabs, ShareMyActivty.class));
        assertTrue(CustomerStartTest.visibleText(share.getWindow().getDecorView()).contains(share.getString(R.string.user_share_integral)));
    }

    /** Back on the points page after its first page showed, the record keeps that page until the refresh answers, then scrolling on adds the next. */
    @Test
    public void pointsRecordKeepsItsFirstPageOnComingBack() throws Exception {
        // The reset account already has 2 records, as the wallet test shows, so this makes 12. The
        // first page shows 10 of them and scrolling on adds the last 2.
        accounts.addScores(10);
        CustomerSignedIn.signIn(OuerApplication.getInstance());
        org.robolectric.android.controller.ActivityController<IntegralActivity> points =
                org.robolectric.Robolectric.buildActivity(IntegralActivity.class).setup();
        hb.pullrefsesh.view.PullToRefreshListView pull = points.get().findViewById(R.id.scoreLv);
        ListView record = pull.getRefreshableView();
        assertTrue(waitUntil(() -> record.getAdapter().getCount() == 10));
        // the refresh the page starts when it shows
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(waitUntil(() -> !pull.isPullRefreshing()));

        // Leaving and coming back; the page starts a new refresh after resuming.
        points.pause().resume();
        // Its refresh starts after half a second; until then the record stays as it was.
        for (int i = 0; i < 4; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            assertEquals(10, record.getAdapter().getCount());
        }
        assertTrue(waitUntil(() -> !pull.isPullRefreshing()));
        // Called directly instead of by a gesture; the next page brings the count from 10 to 12.
        points.get().onPullUpToRefresh(pull);
        assertTrue(waitUntil(() -> record.getAdapter().getCount() == 12));
    }

    /** The share QR code a signed-in user shows others carries the share page's address and sign, not the user's session. */
    @Test
    public void shareCodeLeavesTheSessionOut() throws Exception {
        CustomerSignedIn.signIn(OuerApplication.getInstance());
        ShareMyActivty share = org.robolectric.Robolectric.buildActivity(ShareMyActivty.class).setup().get();
        // The expected sign is the MD5 of the token followed by the user's id, computed by the
        // app's own helper.
        String sign = com.sybelix.customer.utils.OuerUtil.getMD5(CustomerSignedIn.TOKEN + OuerApplication.user.get_id());
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) share.findViewById(R.id.share_imageView)).getDrawable()).getBitmap();
        // Rebuilds the expected code at the shown width. sameAs compares size, config and every
        // pixel, so any other encoded text gives a different bitmap.
        assertTrue(shown.sameAs(com.sybelix.customer.qrcode.QrCodeUtil.createQrCode(AppConfig.SHARE_URL + "?sign=" + sign, shown.getWidth())));
    }
}
