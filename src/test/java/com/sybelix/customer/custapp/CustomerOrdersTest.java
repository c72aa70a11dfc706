/*
 * These tests drive the customer program's order screens under Robolectric against the shared test
 * shop server, and check both what the screens show and what the server records. Each test resets
 * the server area, writes a signed-in state straight into the program with CustomerSignedIn, and
 * seeds orders through CustomerOrderArea. It then builds each activity by hand from the intent the
 * previous screen started. Because the main looper is paused, every check that depends on a server
 * answer polls through CustomerSignedIn.waitFor, which advances the looper between tries.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import hb.pullrefsesh.view.PullToRefreshListView;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.MyOrderActivity;
import com.sybelix.customer.ui.activity.OrderDetailActivity;
import com.sybelix.customer.ui.activity.OrderPingjActivity;
import com.sybelix.customer.ui.activity.OrderStatusActivity;
import com.sybelix.customer.yststore.StoreRun;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.customer.CustomerArea;
import shopserver.customer.CustomerOrderArea;

/**
 * With the paused looper mode, posted UI work runs only when a test idles the main looper, so
 * every assertion about loaded data waits through waitFor rather than checking once.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerOrdersTest {

    /**
     * One server area serves every test in the class, which is why each test begins with
     * area.reset().
     */
    static CustomerArea area;

    @BeforeClass
    public static void server() {
        // Reading CustomerRun.AREA loads CustomerRun, which starts the server before the program's
        // own classes read its address.
        area = CustomerRun.AREA;
    }

    /**
     * Collects the texts of the views that are shown in the activity's whole window, dialogs'
     * windows excluded.
     */
    private static List<String> shown(android.app.Activity activity) {
        return CustomerStartTest.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void myOrdersCancelTrackConfirmAndEvaluate() {
        // Clears orders and sessions left by earlier tests on the shared server.
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        // The signed-in user and the delivery area must be stored before any activity is built,
        // because the screens read them while they start.
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        CustomerOrderArea orders = area.orders();
        // The address uses the same area ids that chooseArea stored.
        orders.addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        String unpaid = orders.placeOrder(CustomerSignedIn.TOKEN, "1002", 1, 3);
        String cash = orders.placeOrder(CustomerSignedIn.TOKEN, "1001", 2, 1);
        // Only the second order is dispatched, so the tab labels expected below count two orders
        // in all, one to pay and one on the way.
        orders.dispatch(cash, "李师傅", "13900000002");

        // Selects the user page the way CustomerRun.userTab does, because the tab indicators
        // cannot be clicked under the default TabHost shadow.
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.user_id_orders).performClick();
        // Robolectric records started activities without launching them, so each next screen is
        // built from the captured intent.
        Intent toOrders = shadowOf(tabs.get()).getNextStartedActivity();
        ActivityController<MyOrderActivity> my = Robolectric.buildActivity(MyOrderActivity.class, toOrders).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> shown(my.get()).containsAll(List.of("全部2", "待付款1", "配送中1"))));

        // The unpaid order is cancelled from the list.
        my.get().viewPager.setCurrentItem(1);
        // The list fills from a server answer, so the test waits until a visible, clickable cancel
        // button exists before tapping it.
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(my.get().getWindow().getDecorView(), R.id.tvCancel) != null));
        CustomerSignedIn.clickable(my.get().getWindow().getDecorView(), R.id.tvCancel).performClick();
        // The cancel asks for confirmation in a dialog, and only its confirm button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        assertTrue(CustomerSignedIn.waitFor(() -> orders.order(unpaid).get("orderStatus").getAsInt() == 6));
        PullToRefreshListView waitPay = my.get().findViewById(R.id.order_id_Waitpay);
        // A refresh already in progress would absorb the pull, so the test waits for it to end
        // before pulling again; afterwards no cancel button may remain.
        assertTrue(CustomerSignedIn.waitFor(() -> !waitPay.isPullRefreshing()));
        waitPay.doPullRefreshing(true, 0);
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(my.get().getWindow().getDecorView(), R.id.tvCancel) == null));

        // The order on the way: its page tracks it; once delivered, receipt is confirmed and it is evaluated.
        my.get().viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The order list proper is the ListView inside the pull-to-refresh wrapper.
        ListView onWay = ((PullToRefreshListView) my.get().findViewById(R.id.order_on_way)).getRefreshableView();
        assertTrue(CustomerSignedIn.waitFor(() -> onWay.getAdapter() != null && onWay.getAdapter().getCount() == 1));
        // Item position 0 is the only order on this page. The click starts the detail screen, and
        // the order is delivered before that screen is built, so the detail loads the delivered
        // state and offers the confirm button.
        onWay.performItemClick(onWay.getChildAt(0), 0, 0);
        Intent toDetail = shadowOf(my.get()).getNextStartedActivity();
        orders.deliver(cash);
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(detail.get().getWindow().getDecorView(), R.id.qrshBtn) != null));
        // The fee reads with one currency mark; each button shows its words, and a tap at the track button opens the tracking page.
        assertTrue(CustomerSignedIn.waitFor(() -> shown(detail.get()).containsAll(List.of("Delivery fee: 0.00元", "Track order", "Confirm receipt"))));
        // The track button is reached with a tap through StoreRun.tapAt rather than performClick.
        StoreRun.tapAt(CustomerSignedIn.clickable(detail.get().getWindow().getDecorView(), R.id.dddtBtn));
        ActivityController<OrderStatusActivity> track = Robolectric.buildActivity(OrderStatusActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> shown(track.get()).contains("订单已送达")));
        // The detail activity stays alive while the tracking page is open, so receipt is confirmed
        // from it afterwards.
        StoreRun.tapAt(CustomerSignedIn.clickable(detail.get().getWindow().getDecorView(), R.id.qrshBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        // The detail screen finishes once the confirmation succeeds; the server then holds
        // confirmProduct as 1.
        assertTrue(CustomerSignedIn.waitFor(() -> detail.get().isFinishing()));
        assertEquals(1, orders.order(cash).get("confirmProduct").getAsInt());
        // The received page, pulled down to load it again.
        my.get().viewPager.setCurrentItem(3);
        PullToRefreshListView received = my.get().findViewById(R.id.order_id_received);
        // This is the same wait-then-pull pattern as on the to-pay page, so the received list
        // reloads with the confirmed order and its evaluate button.
        assertTrue(CustomerSignedIn.waitFor(() -> !received.isPullRefreshing()));
        received.doPullRefreshing(true, 0);
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(my.get().getWindow().getDecorView(), R.id.tvEvaluate) != null));
        CustomerSignedIn.clickable(my.get().getWindow().getDecorView(), R.id.tvEvaluate).performClick();
        // The evaluate button starts the rating screen, which is built from the intent it started.
        ActivityController<OrderPingjActivity> rate = Robolectric.buildActivity(OrderPingjActivity.class,
                shadowOf(my.get()).getNextStartedActivity()).setup();
        assertTrue(CustomerSignedIn.waitFor(() -> shown(rate.get()).contains("送货时间")));
        ((EditText) rate.get().findViewById(R.id.pingjContent)).setText("送得很快");
        rate.get().findViewById(R.id.commitBtn).performClick();
        // The rating screen finishes after a successful submit, and the server then marks the
        // order evaluated.
        assertTrue(CustomerSignedIn.waitFor(() -> rate.get().isFinishing()));
        assertTrue(orders.order(cash).get("haveEvaluated").getAsBoolean());
    }

    @Test
    public void payNowFromTheListCreatesThePaymentAndTheOrderStaysUnpaid() {
        // Only one order is placed and none is dispatched, so the program shows a single order to
        // pay.
        area.reset();
        CustomerSignedIn.signIn(RuntimeEnvironment.getApplication());
        CustomerOrderArea orders = area.orders();
        orders.addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        String unpaid = orders.placeOrder(CustomerSignedIn.TOKEN, "1002", 1, 3);
        MainTabActivity tabs = CustomerRun.userTab().get();
        // Me counts the order on the line of "To pay".
        TextView count = tabs.findViewById(R.id.waitPayNum);
        // The badge appears only after the user page's order counts come back from the server.
        assertTrue(CustomerSignedIn.waitFor(() -> count.isShown() && "1".equals(count.getText().toString())));
        View label = tabs.findViewById(R.id.waitPayClick);
        // The badge's top and bottom must both lie within the vertical span of the "To pay" row,
        // measured in window coordinates.
        assertTrue(StoreRun.windowTop(count) >= StoreRun.windowTop(label) && StoreRun.windowTop(count) + count.getHeight() <= StoreRun.windowTop(label) + label.getHeight());
        tabs.findViewById(R.id.user_id_orders).performClick();
        // CustomerRun.next skips any other activities the tab page started, such as the agreement
        // page.
        MyOrderActivity my = CustomerRun.open(MyOrderActivity.class, CustomerRun.next(tabs, MyOrderActivity.class));
        // Passing false switches the page without a smooth scroll, so the to-pay page is current
        // at once.
        my.viewPager.setCurrentItem(1, false);
        View page = my.findViewById(R.id.order_id_Waitpay);
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(page, R.id.nowPayView) != null));
        // The goods name takes the row's width beside its picture, and "Pay now" shows whole within the list, where a tap pays.
        View name = CustomerAddressTest.text(page, "瓶装矿泉水 550ml");
        // Requiring more than half the page's width checks that the name is not squeezed by the
        // picture beside it.
        assertTrue(name.getWidth() > page.getWidth() / 2);
        TextView payNow = (TextView) CustomerSignedIn.clickable(page, R.id.nowPayView);
        assertEquals("Pay now", payNow.getText().toString());
        assertTrue(StoreRun.wholeOnScreen(payNow));
        // The countdown's picture stands on the line of the time left, before it.
        View clock = page.findViewById(R.id.orderStatueTimeIcon);
        View left = page.findViewById(R.id.orderStatue);
        // The icon's top may sit at most half its own height above the time text's top, and its
        // right edge must not pass the text's left edge.
        assertTrue(clock.isShown() && StoreRun.windowTop(clock) >= StoreRun.windowTop(left) - clock.getHeight() / 2 && clock.getRight() <= left.getLeft());
        // The order's amount reads with its label.
        View total = CustomerAddressTest.text(page, "Order total");
        assertTrue(total.isShown());
        // The amount is the label's next sibling, the second child of their shared parent.
        assertEquals("¥ 36.00", ((TextView) ((android.view.ViewGroup) total.getParent()).getChildAt(1)).getText().toString());
        // The payment flow ends in a cancelled payment, shown by the toast, and payStatus stays 0.
        CustomerWordsTest.tap(payNow);
        assertTrue(CustomerSignedIn.waitFor(() -> "您已中途取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, orders.order(unpaid).get("payStatus").getAsInt());
        // The order's page reads its amount as the amount still to pay.
        ListView waitPay = ((PullToRefreshListView) page).getRefreshableView();
        waitPay.performItemClick(waitPay.getChildAt(0), 0, 0);
        OrderDetailActivity detail = CustomerRun.open(OrderDetailActivity.class, CustomerRun.next(my, OrderDetailActivity.class));
        // The expected text is built from the server's payPrice with two decimals; a payPrice of
        // 36.0 gives "Amount to pay: ¥36.00".
        String toPay = String.format("Amount to pay: ¥%.2f", orders.order(unpaid).get("payPrice").getAsDouble());
        assertTrue(CustomerSignedIn.waitFor(() -> shown(detail).contains(toPay)));
        // The payment was created on the server, so the payment service's notice is taken.
        assertTrue(orders.paid(unpaid));
        // Each page's tab takes the strip's height, and a tap in its lower half selects its page.
        View allTab = ((android.view.ViewGroup) my.findViewById(R.id.tabs)).getChildAt(0);
        // The first tab view must fill the tab strip's full height.
        assertEquals(my.findViewById(R.id.tabs).getHeight(), allTab.getHeight());
        int[] at = new int[2];
        allTab.getLocationInWindow(at);
        // A down and an up event share one timestamp and point: the tab's horizontal centre at 80%
        // of its height, so the tap lands in the tab's lower part.
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            allTab.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + allTab.getWidth() / 2f, at[1] + allTab.getHeight() * 0.8f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is the all-orders page, which was not current before the tap.
        assertEquals(0, my.viewPager.getCurrentItem());
    }

    @Test
    public void aFailedLoadOfMoreOrdersIsAskedForAgainOnTheNextPullUp() {
        area.reset();
        CustomerSignedIn.signIn(RuntimeEnvironment.getApplication());
        CustomerOrderArea orders = area.orders();
        orders.addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        // Six orders are placed, but the first load shows five, so one order is left for the
        // second page.
        for (int i = 0; i < 6; i++) {
            orders.placeOrder(CustomerSignedIn.TOKEN, "1002", 1, 3);
        }
        MainTabActivity tabs = CustomerRun.userTab().get();
        tabs.findViewById(R.id.user_id_orders).performClick();
        MyOrderActivity my = CustomerRun.open(MyOrderActivity.class, CustomerRun.next(tabs, MyOrderActivity.class));
        my.viewPager.setCurrentItem(1, false);
        PullToRefreshListView page = my.findViewById(R.id.order_id_Waitpay);
        ListView list = page.getRefreshableView();
        // The first page counts as loaded only once any pull-down refresh has ended and the
        // adapter holds five rows.
        assertTrue(CustomerSignedIn.waitFor(() -> !page.isPullRefreshing() && list.getAdapter() != null && list.getAdapter().getCount() == 5));
        // The session ends, so loading the second page fails; after signing in again the next pull-up loads it.
        area.accounts.reset();
        // Selecting row 4, the last row, puts the end of the list in view; the scroll listener is
        // then called directly with an idle state, as a finished scroll would call it.
        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Loading starts inside the scroll callback itself, so the flag is already set before any
        // idling.
        assertTrue(page.isPullLoading());
        assertTrue(CustomerSignedIn.waitFor(() -> !page.isPullLoading()));
        // Signing in again registers the token with the server anew, so the repeated pull-up
        // succeeds and the list reaches all six orders.
        CustomerSignedIn.signIn(RuntimeEnvironment.getApplication());
        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(CustomerSignedIn.waitFor(() -> !page.isPullLoading() && list.getAdapter().getCount() == 6));
    }

    @Test
    public void anExpiredSessionOnTheUserPageLeadsToLogin() {
        area.reset();
        CustomerSignedIn.signIn(RuntimeEnvironment.getApplication());
        // The server forgets the session while the program still holds its token, so the user
        // page's first request is refused.
        area.accounts.reset();
        MainTabActivity tabs = CustomerRun.userTab().get();
        // Each round takes at most one started intent, and the test passes once one of them
        // targets the login screen.
        assertTrue(CustomerSignedIn.waitFor(() -> {
            Intent next = shadowOf(tabs).getNextStartedActivity();
            return next != null && LoginAcivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }
}
