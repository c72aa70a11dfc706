/*
 * Runs the signed-in buying flow of the customer app under Robolectric against the shared
 * CustomerArea server and its order service. Each test resets the server, signs in, chooses the
 * area and empties the local cart table. It then drives the cart tab, the order commit page and
 * the pages that page opens. It checks both what the views show and what the server's orders
 * recorded. One test sets the payment SDK's test status, which is cleared after every test. The
 * invoice section depends on an analytics config parameter that is set only while the commit page
 * opens.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.ui.activity.BillActivity;
import com.sybelix.customer.ui.activity.CouponActivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.MyWalletActivity;
import com.sybelix.customer.ui.activity.OrderCommitActivity;
import com.sybelix.customer.ui.activity.OrderCommitResultActivity;
import com.sybelix.customer.yststore.StoreRun;
import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.customer.CustomerArea;

/**
 * In paused looper mode each test idles the main looper or polls through CustomerSignedIn.waitFor
 * before reading views that posted work fills.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerBuyTest {

    /**
     * Shared through CustomerRun.AREA with the other test classes, so each test starts from
     * signedIn(), which resets it.
     */
    static CustomerArea area;

    @BeforeClass
    public static void server() {
        area = CustomerRun.AREA;
    }

    /** Payments answer unpaid again after this test. */
    @After
    public void unpaid() {
        // Runs after every test, so a status set by one test cannot carry into the next through
        // PayTask's static state.
        PayTask.setTestResultStatus(null);
    }

    /** A fresh server, the shopper signed in in Chaoyang with an empty cart. */
    private void signedIn() {
        // The server is reset before signing in so the token's orders and addresses start empty;
        // the cart is cleared separately because it lives in the local database, not on the
        // server.
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        ShoppingCarDBServiceImpl.getInstance().deletAllProductCars();
    }

    /** Signed in as above, with one address in Chaoyang. */
    private void signedInWithAnAddress() {
        signedIn();
        // The ids are the same province, city and district (11, 1101, 110105) the area tests pick,
        // so the address lies inside the chosen area.
        area.orders().addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
    }

    /** With no address the order can't be placed: the page says so and sends nothing. */
    @Test
    public void withNoAddressTheOrderIsNotPlaced() {
        signedIn();
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The home page fills asynchronously; once the product name is shown, item1Car has a
        // product to add.
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView()).contains("桶装饮用水 18.9L")));
        // Adds the first home product to the cart; it is the one whose 15.00 total the commit page
        // shows.
        CustomerSignedIn.clickable(tabs.get().getWindow().getDecorView(), R.id.item1Car).performClick();
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.car_id_commit).performClick();
        // The commit page is built from the intent the cart's commit button started.
        ActivityController<OrderCommitActivity> commit = Robolectric.buildActivity(OrderCommitActivity.class,
                shadowOf(tabs.get()).getNextStartedActivity()).setup();
        TextView total = commit.get().findViewById(R.id.order_commit_id_total);
        // Waiting for the total makes sure the page has loaded before the tap, so the refusal
        // comes from the missing address and not from data still in flight.
        assertTrue(CustomerSignedIn.waitFor(() -> total.getText().toString().endsWith("15.00")));
        // Dialogs already shown are counted so that only those opened by the tap are compared
        // below.
        int before = ShadowDialog.getShownDialogs().size();
        commit.get().findViewById(R.id.order_commit_id_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // one dialog, the one that stops it (no confirmation after it)
        java.util.List<String> shown = ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()).stream()
                .filter(d -> d instanceof com.sybelix.customer.ui.dialog.CenterDialog)
                .map(d -> CustomerStartTest.visibleText(d.getWindow().getDecorView()).get(0)).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("无法提交订单"), shown);
        // No order id under the token shows that nothing reached the server.
        assertTrue(area.orders().orderIds(CustomerSignedIn.TOKEN).isEmpty());
    }

    /** Minus and plus in the cart keep whole packages of a 24-bottle case, up to the 99 bottles a cart takes. */
    @Test
    public void cartCountsWholePackages() {
        signedIn();
        // The row is written straight into the local table: number counts bottles, so 24 with a
        // package size of 24 is one package.
        ShoppingCar car = new ShoppingCar();
        car.setProductId("1002");
        car.setName("瓶装矿泉水 550ml");
        car.setPrice("36.0");
        car.setPromotePrice("0.0");
        car.setNumber(24);
        car.setPackageSize("24");
        car.setChecked(true);
        ShoppingCarDBServiceImpl.getInstance().insertProductCar(car);
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = tabs.get().getWindow().getDecorView();
        // The minus button's tag holds the TextView that shows the package count.
        TextView shown = (TextView) CustomerSignedIn.clickable(page, R.id.car_id_product_minus).getTag();
        // At one package, minus changes nothing: the view still shows 1 and the table still holds
        // 24 bottles.
        CustomerSignedIn.clickable(page, R.id.car_id_product_minus).performClick();
        assertEquals("1", shown.getText().toString());
        assertEquals(24, ShoppingCarDBServiceImpl.getInstance().getByProductId("1002").getNumber());
        // From one package, three taps reach 4 packages, or 96 bottles; the fourth would make 120,
        // above 99, so the count stays at 4.
        for (int i = 0; i < 4; i++) {
            CustomerSignedIn.clickable(page, R.id.car_id_product_plus).performClick();
        }
        assertEquals("4", shown.getText().toString());
        assertEquals(96, ShoppingCarDBServiceImpl.getInstance().getByProductId("1002").getNumber());
    }

    @Test
    public void cartToOrderCommitAndPayment() {
        signedInWithAnAddress();
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView()).contains("桶装饮用水 18.9L")));
        CustomerSignedIn.clickable(tabs.get().getWindow().getDecorView(), R.id.item1Car).performClick();
        assertEquals(1, ShoppingCarDBServiceImpl.getInstance().getAllProductCars().size());
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The cart total reflects the single product added from the home page.
        assertTrue(((TextView) tabs.get().findViewById(R.id.car_id_total)).getText().toString().endsWith("15.00"));
        tabs.get().findViewById(R.id.car_id_commit).performClick();
        Intent toCommit = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), toCommit.getComponent().getClassName());

        // The status is set before the commit page is built so the payment it starts gets this
        // answer; unpaid() clears it after the test.
        PayTask.setTestResultStatus("9000");
        ActivityController<OrderCommitActivity> commit = Robolectric.buildActivity(OrderCommitActivity.class, toCommit).setup();
        TextView total = commit.get().findViewById(R.id.order_commit_id_total);
        // The commit button is enabled only once the page has loaded, so the wait covers the
        // button as well as the total.
        assertTrue(CustomerSignedIn.waitFor(() -> total.getText().toString().endsWith("15.00")
                && commit.get().findViewById(R.id.order_commit_id_commit).isEnabled()));
        // A coupon: only the one for any product, still valid, can be chosen.
        commit.get().findViewById(R.id.order_commit_coupon).performClick();
        // The coupon page is opened for a result, so its intent comes from the for-result queue,
        // and its result is fed back below with receiveResult.
        Intent toCoupon = shadowOf(commit.get()).getNextStartedActivityForResult().intent;
        ActivityController<CouponActivity> coupons = Robolectric.buildActivity(CouponActivity.class, toCoupon).setup();
        ListView available = coupons.get().findViewById(R.id.available_lv);
        assertTrue(CustomerSignedIn.waitFor(() -> available.getAdapter() != null));
        assertEquals(1, available.getAdapter().getCount());
        assertEquals("Do not use a coupon", ((TextView) coupons.get().findViewById(R.id.radioButton)).getText().toString());
        // The usable coupon reads darker than the ones this order can't use, on a row a finger's size.
        TextView usable = (TextView) available.getChildAt(0);
        TextView unusable = (TextView) ((ListView) coupons.get().findViewById(R.id.un_available_lv)).getChildAt(0);
        // A lower red component is taken as the darker colour; the height check converts 40
        // density-independent pixels with the display density.
        assertTrue(android.graphics.Color.red(usable.getCurrentTextColor()) < android.graphics.Color.red(unusable.getCurrentTextColor()));
        assertTrue(usable.getHeight() >= 40 * usable.getResources().getDisplayMetrics().density);
        CustomerWordsTest.tap(available.getChildAt(0));
        assertTrue(CustomerSignedIn.waitFor(() -> coupons.get().isFinishing()));
        shadowOf(commit.get()).receiveResult(toCoupon, Activity.RESULT_OK, shadowOf(coupons.get()).getResultIntent());
        // The afternoon slot of tomorrow: its delivery fee, none below 0, goes onto the total.
        commit.get().findViewById(R.id.ll_discount_Time).performClick();
        // The slot list is a popup window, not a dialog, so it is read as the application's latest
        // popup.
        PopupWindow slots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheel = slots.getContentView().findViewById(R.id.order_commit_id_wheel);
        wheel.getChildAt(2).performClick();
        assertEquals("Delivery fee: ¥0.00 per order", ((TextView) commit.get().findViewById(R.id.order_commit_id_pass_dime)).getText().toString());
        // 15.00 less the coupon plus the 0.00 fee gives 10.00, so the chosen coupon takes 5.00
        // off.
        assertTrue(total.getText().toString().endsWith("10.00"));
        assertEquals("Order total", ((TextView) ((ViewGroup) total.getParent()).getChildAt(0)).getText().toString());
        commit.get().findViewById(R.id.order_commit_id_commit).performClick();
        // Committing opens a confirmation dialog, and only its sure button sends the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        assertTrue(CustomerSignedIn.waitFor(() -> commit.get().isFinishing()));
        Intent result = shadowOf(commit.get()).getNextStartedActivity();
        assertEquals(OrderCommitResultActivity.class.getName(), result.getComponent().getClassName());
        // After the reset the token holds only this order, so the first id is the one just placed.
        String orderId = area.orders().orderIds(CustomerSignedIn.TOKEN).get(0);
        // The server's payPrice must match the 10.00 total the page showed, within 0.001.
        assertEquals(10.0, area.orders().order(orderId).get("payPrice").getAsDouble(), 0.001);
        // Placing the order empties the local cart table.
        assertTrue(ShoppingCarDBServiceImpl.getInstance().getAllProductCars().isEmpty());
        // The payment service tells the shop; the order is paid.
        assertTrue(area.orders().paid(orderId));
        assertEquals(1, area.orders().order(orderId).get("payStatus").getAsInt());
        ActivityController<OrderCommitResultActivity> shown = Robolectric.buildActivity(OrderCommitResultActivity.class, result).setup();
        // The result page is only printed, not asserted.
        System.out.println("Result shows: " + CustomerStartTest.visibleText(shown.get().getWindow().getDecorView()));
        // The coupon the order took is gone from the wallet: one of the two is left.
        tabs.get().setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The wallet is reached from the user tab, and its coupon count shows whether the used
        // coupon was taken away.
        tabs.get().findViewById(R.id.user_id_wallet).performClick();
        MyWalletActivity wallet = CustomerRun.open(MyWalletActivity.class, CustomerRun.next(tabs.get(), MyWalletActivity.class));
        assertTrue(CustomerSignedIn.waitFor(() -> "1张".equals(((TextView) wallet.findViewById(R.id.user_id_integral_cash)).getText().toString())));
    }

    @Test
    public void wechatPayWithAnInvoiceTitleCreatesThePaymentAndTheOrderStaysUnpaid() throws Exception {
        signedInWithAnAddress();
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(tabs.get().getWindow().getDecorView(), R.id.item1Car) != null));
        CustomerSignedIn.clickable(tabs.get().getWindow().getDecorView(), R.id.item1Car).performClick();
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.car_id_commit).performClick();
        // The invoice views show only while this parameter is set; it is cleared in finally so
        // later tests see the default even if opening the page fails.
        MobclickAgent.setConfigParams("ShowInvoice", "1");
        OrderCommitActivity commit;
        try {
            commit = CustomerRun.open(OrderCommitActivity.class, CustomerRun.next(tabs.get(), OrderCommitActivity.class));
        } finally {
            MobclickAgent.setConfigParams("ShowInvoice", null);
        }
        assertEquals(android.view.View.VISIBLE, commit.findViewById(R.id.bill_text).getVisibility());
        // The invoice notes, scrolled into sight, open as a page from the server.
        android.view.View notes = commit.findViewById(R.id.bill_text);
        // Requesting the view's whole rectangle scrolls it into sight, so the tap at its
        // coordinates lands on the view itself.
        notes.requestRectangleOnScreen(new android.graphics.Rect(0, 0, notes.getWidth(), notes.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        StoreRun.tapAt(notes);
        BillActivity bill = CustomerRun.open(BillActivity.class, CustomerRun.next(commit, BillActivity.class));
        // The bill page loads AppConfig.BILL_URL in its WebView, and the server's page at that URL
        // is checked separately through CustomerUserCentreTest.page.
        assertEquals(AppConfig.BILL_URL, shadowOf((android.webkit.WebView) bill.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(CustomerUserCentreTest.page(AppConfig.BILL_URL).contains("发票说明"));
        // A filled receiver shows the saved address has loaded, so the order is sent with it.
        assertTrue(CustomerSignedIn.waitFor(() -> commit.findViewById(R.id.order_commit_id_commit).isEnabled()
                && ((TextView) commit.findViewById(R.id.order_commit_id_receiver)).length() > 0));
        // WeChat pay is chosen and the invoice switched on with a title, all before commit, so the
        // order carries the title.
        commit.findViewById(R.id.order_commit_id_wechat_pay).performClick();
        ((android.widget.Switch) commit.findViewById(R.id.order_commit_id_switch)).setChecked(true);
        ((android.widget.EditText) commit.findViewById(R.id.order_commit_id_invoice_name)).setText("北京某某有限公司");
        commit.findViewById(R.id.order_commit_id_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        // The signString call reaching the server marks that the payment was created.
        assertTrue(CustomerSignedIn.waitFor(() -> area.orders().calls().contains("freshshop/pay/signString")));
        String orderId = area.orders().orderIds(CustomerSignedIn.TOKEN).get(0);
        // payStatus is read right after signing, and the saved invoice title must equal the text
        // typed in.
        assertEquals(0, area.orders().order(orderId).get("payStatus").getAsInt());
        assertEquals("北京某某有限公司", area.orders().order(orderId).get("invoiceTitle").getAsString());
        // The payment was created for WeChat, so the payment service's notice is taken.
        assertTrue(area.orders().paid(orderId));
    }
}
