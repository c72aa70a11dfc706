/*
 * Submits an order from the cart in each test, then picks a channel in the payment dialog by its
 * pay type. It checks what the app does with the server's pay order: which external app or link it
 * starts, and which result page follows each answer. pay finds the row whose payType matches in
 * the adapter's data, drives the adapter's click listener and confirms. order reads the stored
 * JSON from the in-process server, so each check sees the status and payOrderNo at that moment.
 * The BOC result a test sets is replaced with null after every test, and a test that sets none
 * gets the fail page.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;
import com.melnevik.ec.dialog.PaymentDialog;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.sybelix.customer.yststore.StoreRun;
import com.welmenix.epay.BocEpaySdkMain;

import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 4, the other channels of the payment dialog: WeChat (no WeChat app, so nothing comes back),
 * BOC pay (its stand-in answers unpaid), UnionPay and the digital wallet, whose apps answer through
 * EnterActivity (activity result, deep link).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentChannelsTest {

    /**
     * Runs once for the class, so every test shares one server and its stored orders.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @After
    public void unpaidAgain() {
        // Runs after every test and passes null in place of the result set by the paid and cancel
        // tests, so it does not leak into the next test.
        BocEpaySdkMain.setTestResult(null);
    }

    /** Taps the channel of this pay type in the shown payment dialog, then confirm. */
    private static PaymentDialog pay(FragmentActivity activity, String payType) {
        PaymentDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class);
        RecyclerView channels = dialog.getView().findViewById(ResourceIds.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ThirdPayChannel, ?> adapter = (BaseQuickAdapter<ThirdPayChannel, ?>) channels.getAdapter();
        // The search starts only once the adapter holds more than two channels; with fewer, a pay
        // type offered later would be reported as missing.
        assertTrue(StoreRun.waitUntil(() -> adapter.getData().size() > 2));
        int position = -1;
        // The loop keeps the last matching index. When no channel matches, position stays -1 and
        // the assertion fails with the pay type in its message.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (payType.equals(adapter.getData().get(i).getPayType())) {
                position = i;
            }
        }
        assertTrue(payType + " offered", position >= 0);
        // as in CheckoutAndPaymentTest: the tap is handed to the page's listener
        adapter.getOnItemClickListener().onItemClick(adapter, channels, position);
        // Lets the selection's main-thread work finish before confirm is clicked; idle runs again
        // afterwards so the payment call has started when pay returns.
        StoreRun.idle();
        dialog.getView().findViewById(ResourceIds.btn_confirm).performClick();
        StoreRun.idle();
        return dialog;
    }

    private static JsonObject order(String orderId) {
        // Looks the order up by id in the server's buying orders, fresh on each call, so every
        // assertion reads the state at that moment.
        return StoreRun.SERVER.buying().orders.get(orderId);
    }

    @Test
    public void weChatPayGoesToWeChatAndTheOrderStaysUnpaid() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = CheckoutAndPaymentTest.submitFromTheCart(activity);
        PaymentDialog dialog = pay(activity, "WX_APP");

        // the served WeChat SDK got the payment and, with no WeChat app, could not send it
        assertTrue(StoreRun.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed"))));
        // A payOrderNo shows the server created a pay order even though the payment never reached
        // an app.
        assertTrue(order(orderId).has("payOrderNo"));
        // The dialog stays shown because no answer came back to close it.
        assertTrue(dialog.isVisible());
        // The status stays at 10, the value the other unpaid and cancelled orders keep as well.
        assertEquals(10, order(orderId).get("orderStatus").getAsInt());
    }

    @Test
    public void bocPayAnswersUnpaidSoTheFailPageFollows() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = CheckoutAndPaymentTest.submitFromTheCart(activity);
        // No BOC result is set here, and the fail page follows.
        pay(activity, "BOCPAY_MOBILE");

        OrderFailFragment fail = waitForTop(activity, OrderFailFragment.class);
        assertEquals(10, order(orderId).get("orderStatus").getAsInt());
        // the page says so, and beside it in how many seconds the order opens
        View time = fail.getView().findViewById(ResourceIds.tv_time);
        // Waits for three texts beside tv_time: the fail message, the label and the countdown.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText((View) time.getParent()).size() == 3));
        List<String> row = StoreRun.visibleText((View) time.getParent());
        assertEquals(activity.getString(StringIds.payment_fail), row.get(0));
        // "\\ds " matches a single digit, then "s" and a space, such as "5s ", so the countdown
        // shows fewer than ten seconds.
        assertTrue(row.toString(), row.get(1).equals("Your order opens in") && row.get(2).matches("\\ds "));
    }

    @Test
    public void bocPayAnsweringPaidShowsTheSuccessPage() throws Exception {
        // A JSON answer carrying orderStatus "1", which leads to the success page as the last line
        // asserts.
        BocEpaySdkMain.setTestResult("{\"orderStatus\":\"1\"}");
        FragmentActivity activity = BuySteps.mainWithShopper();
        CheckoutAndPaymentTest.submitFromTheCart(activity);
        pay(activity, "BOCPAY_MOBILE");

        waitForTop(activity, OrderSuccessFragment.class);
    }

    @Test
    public void bocPayAnsweringACancelCodeShowsTheFailPage() throws Exception {
        // A bare "cancel" string instead of JSON; the fail page follows and the status stays 10.
        BocEpaySdkMain.setTestResult("cancel");
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = CheckoutAndPaymentTest.submitFromTheCart(activity);
        pay(activity, "BOCPAY_MOBILE");

        waitForTop(activity, OrderFailFragment.class);
        assertEquals(10, order(orderId).get("orderStatus").getAsInt());
    }

    @Test
    public void unionPayAppAnswersThroughTheActivityResult() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        PackageInfo unionPay = new PackageInfo();
        unionPay.packageName = "com.unionpay";
        // Registers the package with Robolectric's package manager before submitting, so it is
        // present when the channel is chosen.
        shadowOf(activity.getPackageManager()).installPackage(unionPay);
        String orderId = CheckoutAndPaymentTest.submitFromTheCart(activity);
        pay(activity, "UNION_PAY");

        // The app is started for a result, so the started intent is read from the for-result
        // queue.
        assertTrue(StoreRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.unionpay", started.getPackage());
        // The pay order number the server created is handed to the app as the "tn" extra.
        assertEquals(order(orderId).get("payOrderNo").getAsString(), started.getStringExtra("tn"));
        // Answers RESULT_OK with pay_result "success" through the activity result, which leads to
        // the success page.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));

        waitForTop(activity, OrderSuccessFragment.class);
    }

    @Test
    public void walletAppAnswersThroughTheDeepLink() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        String orderId = CheckoutAndPaymentTest.submitFromTheCart(activity);
        // Reads the dialog's rows directly instead of paying through pay, to check their layout
        // first.
        PaymentDialog dialog = BuySteps.shownDialog(activity.getSupportFragmentManager(), PaymentDialog.class);
        RecyclerView channels = dialog.getView().findViewById(ResourceIds.recycler_view);
        // each pay row: its picture (the server's for its own channels), then its name beside it
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) channels.getAdapter();
        assertTrue(StoreRun.waitUntil(() -> adapter.getData().size() > 2));
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            View row = channels.findViewHolderForAdapterPosition(i).itemView;
            ImageView icon = row.findViewById(ResourceIds.iv_icon_pay);
            TextView name = row.findViewById(ResourceIds.tv_pay_name);
            // Each icon must show a picture before the rows are compared.
            assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(icon)));
            // The icon's right edge lies at or before the name's left edge, so the icon sits to
            // the left of the name.
            assertTrue(left(icon) + icon.getWidth() <= left(name));
            names.add(name.getText().toString());
        }
        assertEquals(List.of("Alipay", "WeChat Pay", "BOC mobile pay", "Digital RMB"), names);
        // Empty means no picture load in the dialog failed.
        assertEquals(List.of(), StoreRun.failedPictureLoads());
        StoreRun.screenshot(dialog.getView(), "target/payment-dialog.png");
        // the wallet's own row is the footer's "other wallet" choice
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter<?, ?>) channels.getAdapter()).getFooterLayoutCount() == 1));
        View footer = ((BaseQuickAdapter<?, ?>) channels.getAdapter()).getFooterLayout();
        // the footer holds the wallet's rows alone, each an icon's height, inside the dialog
        RecyclerView wallets = footer.findViewById(ResourceIds.recycler_view);
        // Scrolls to the last item so the footer is laid out and its inner list can bind its row.
        channels.scrollToPosition(channels.getAdapter().getItemCount() - 1);
        // The footer's list has just one row, the choice whose text is the use_other_pay_type
        // string.
        assertTrue(StoreRun.waitUntil(() -> wallets.getChildCount() == 1));
        assertEquals(List.of(activity.getString(StringIds.use_other_pay_type)), StoreRun.visibleText(footer));
        View other = wallets.getChildAt(0);
        View root = dialog.getView();
        // The dialog's first five texts: title, Close, amount label, ¥ and the 45.00 to pay.
        assertEquals(List.of(activity.getString(StringIds.select_pay_type), "Close", activity.getString(StringIds.to_be_paid), "¥", "45.00"),
                StoreRun.visibleText(root).subList(0, 5));
        int[] at = new int[2];
        other.getLocationInWindow(at);
        // Under 100 px tall, with its bottom at or above the dialog root's height, so the row is
        // fully inside the dialog.
        assertTrue(other.getHeight() < 100 && at[1] + other.getHeight() <= root.getHeight());
        StoreRun.tapAt(other);
        // Tapping the row selects its iv_select mark; confirm then pays through this wallet.
        assertTrue(other.findViewById(ResourceIds.iv_select).isSelected());
        View confirm = root.findViewById(ResourceIds.btn_confirm);
        assertEquals(activity.getString(StringIds.confirm), ((TextView) confirm).getText().toString());
        StoreRun.tapAt(confirm);

        assertTrue(StoreRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The wallet is opened with a plain startActivity whose data URI uses the dcep scheme.
        Uri wallet = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("dcep", wallet.getScheme());
        // The URI's context parameter carries the server's payOrderNo.
        assertEquals(order(orderId).get("payOrderNo").getAsString(), wallet.getQueryParameter("context"));
        // Delivers the wallet's answer as a new intent to the activity, the way the deep link
        // arrives; with procSts=0001 the fail page follows.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse("yst://mall/pay?procSts=0001")));

        waitForTop(activity, OrderFailFragment.class);
    }

    /**
     * Returns the view's x position in the window, so views in different parents can be compared.
     */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }
}
