/*
 * Checks that the customer app's main controls are on screen with a real size, read as fixed
 * English words, and respond to a touch at their place rather than only to performClick. reads
 * polls until a view is shown and measured before it compares the words, because the looper is
 * paused and layout or server answers arrive later. tap builds a down and up MotionEvent pair at
 * the view's centre, sends it to the root view so normal hit-testing decides what receives it, and
 * then advances the main looper so click handlers run. The tests that measure drawn sizes or take
 * screenshots use NATIVE graphics mode; the shop tests sign in and choose an area through
 * CustomerSignedIn before they build MainTabActivity.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.activity.CheckPhoneActivity;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.MoreActivity;
import com.sybelix.customer.ui.activity.OrderCommitActivity;
import com.sybelix.customer.ui.activity.WebActivity;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The customer program's key controls take room on the screen and say what they do. */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerWordsTest {

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        // Reading AREA makes CustomerRun initialise its statics; getClass exists only to turn the
        // field read into a statement.
        CustomerRun.AREA.getClass();
    }

    /** The view is on screen with a size and reads the words. */
    private static void reads(Activity page, int id, String words) {
        TextView view = page.findViewById(id);
        // The expected words double as the failure message; a GONE or unmeasured view fails here,
        // before the text comparison.
        assertTrue(words, CustomerSignedIn.waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0));
        assertEquals(words, view.getText().toString());
    }

    /** A finger's tap at the middle of the view, sent to its window as the screen sends it. */
    static void tap(View view) {
        // Window coordinates are used because the events are sent to the root view of that same
        // window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at (100, 400) in its window that is 200 wide and 80 high, the tap lands at
        // (200, 440).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share one down time; the up event is stamped 50 ms later, as a short press
        // would be.
        long now = SystemClock.uptimeMillis();
        // Sending to the root view rather than the target lets Android pick the receiving view by
        // position, so a covered or misplaced control does not get the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // With the looper paused, nothing runs until the clock is advanced; 100 ms covers the 50
        // ms press and lets click handlers and posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The view's box on the screen. */
    static android.graphics.Rect place(View view) {
        android.graphics.Rect box = new android.graphics.Rect();
        // getGlobalVisibleRect fills the box only with the part of the view that is visible on
        // screen; its boolean result is ignored here.
        view.getGlobalVisibleRect(box);
        return box;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userTabEntriesAndLoginLinksShowTheirWordsAndTakeTaps() {
        // This class has no @Before hook, so each test resets the server area itself.
        CustomerRun.AREA.reset();
        MainTabActivity tabs = CustomerRun.userTab().get();
        reads(tabs, R.id.user_id_info_root, "My account");
        reads(tabs, R.id.waitPayClick, "To pay");
        reads(tabs, R.id.dispatchingClick, "To receive");
        reads(tabs, R.id.receivedClick, "Received");
        reads(tabs, R.id.user_id_orders, "My orders");
        reads(tabs, R.id.user_id_address, "My addresses");
        reads(tabs, R.id.user_id_wallet, "My wallet");
        reads(tabs, R.id.user_id_activity, "Activities");
        reads(tabs, R.id.user_id_share, "Share for points");
        // The title bar's two controls say what they open, each a finger's size where it is tapped.
        reads(tabs, com.torbeno.android.actionbar.R.id.abb_actionbar_id_logo, "Settings");
        // The first child of the action bar's right area is expected to be a TextView labelled
        // "More".
        TextView more = (TextView) ((android.view.ViewGroup) tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_right)).getChildAt(0);
        assertEquals("More", more.getText().toString());
        View settings = tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_logo);
        assertTrue(StoreRun.fingerSized(settings) && StoreRun.fingerSized(more));
        tap(more);
        // Each start is taken before the next tap, so the following next call sees only the
        // settings page's start.
        CustomerRun.next(tabs, MoreActivity.class);
        tap(settings);
        CustomerRun.next(tabs, com.sybelix.customer.ui.activity.SettingActivity.class);

        // The tab is signed out after the reset, so tapping the account header leads to the login
        // page.
        tap(tabs.findViewById(R.id.user_id_info_root));
        LoginAcivity login = CustomerRun.open(LoginAcivity.class, CustomerRun.next(tabs, LoginAcivity.class));
        assertEquals("Phone number", ((EditText) login.findViewById(R.id.login_id_phone)).getHint().toString());
        assertEquals("Password", ((EditText) login.findViewById(R.id.login_id_passwd)).getHint().toString());
        reads(login, R.id.login_id_login, "Log in");
        reads(login, R.id.login_id_forget, "Forgot your password?");
        reads(login, R.id.login_id_register, "Register");
        tap(login.findViewById(R.id.login_id_register));
        CustomerRun.next(login, CheckPhoneActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void webPageBackShowsItsWordAndATapAtItsPlaceReturnsToThePageBefore() throws Exception {
        CustomerRun.AREA.reset();
        MainTabActivity tabs = CustomerRun.userTab().get();
        tap(((android.view.ViewGroup) tabs.findViewById(com.torbeno.android.actionbar.R.id.abb_actionbar_id_right)).getChildAt(0));
        MoreActivity more = CustomerRun.open(MoreActivity.class, CustomerRun.next(tabs, MoreActivity.class));
        tap(more.findViewById(R.id.more_id_waterKnowledge));
        WebActivity web = CustomerRun.open(WebActivity.class, CustomerRun.next(more, WebActivity.class));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // check for exactly one match also rules out a second Back control.
        web.getWindow().getDecorView().findViewsWithText(found, web.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        TextView back = (TextView) found.get(0);
        // Writes the drawn window to a PNG under target; this needs the NATIVE graphics mode set
        // on this test.
        StoreRun.screenshot(web.getWindow().getDecorView(), "target/customer-web-back.png");
        // whole on the screen with its picture beside its word, a finger's size
        float dp = web.getResources().getDisplayMetrics().density;
        assertTrue(StoreRun.wholeOnScreen(back) && StoreRun.fingerSized(back));
        assertEquals("Back", back.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable; the test needs it present and at
        // least 16 dp wide.
        assertTrue(back.getCompoundDrawables()[0].getIntrinsicWidth() >= 16 * dp);
        tap(back);
        // Back finishes only the web page; the More page beneath it must stay alive.
        assertTrue(web.isFinishing());
        assertTrue(!more.isFinishing());
    }

    @Test
    public void homeAndCartShowGoodsPicturesAndCurrencySignBeforeEachAmount() {
        CustomerRun.AREA.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Signing in and choosing a delivery area before the activity is built lets the home page
        // load goods for that area.
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        // The cart is kept on the phone: an earlier test may have left goods in it.
        net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl.getInstance().deletAllProductCars();
        // setup runs the activity through create, start and resume and makes it visible, so views
        // get laid out.
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        View home = tabs.get().getWindow().getDecorView();
        // The first slot's cart button becomes clickable only once the catalogue answer has
        // arrived.
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerSignedIn.clickable(home, R.id.item1Car) != null));
        // The first goods shows its picture from the server, with its name beside it and its
        // "Add to cart" button under its price, above the next goods.
        assertTrue(CustomerSignedIn.waitFor(() -> StoreRun.showsPicture(tabs.get().findViewById(R.id.item1Img))));
        reads(tabs.get(), R.id.item1Car, "Add to cart");
        View car = CustomerSignedIn.clickable(home, R.id.item1Car);
        // Equal window tops for the picture and the name place them side by side.
        assertEquals(StoreRun.windowTop(tabs.get().findViewById(R.id.item1Img)), StoreRun.windowTop(tabs.get().findViewById(R.id.item1Name)));
        assertTrue(StoreRun.windowTop(car) > StoreRun.windowTop(tabs.get().findViewById(R.id.item1Price)));
        // The button's bottom must not pass the top of the second goods' picture.
        assertTrue(StoreRun.windowTop(car) + car.getHeight() <= StoreRun.windowTop(tabs.get().findViewById(R.id.item2Img)));
        // The cart is filled from the home page's first goods, tapped at its button's place.
        tap(car);
        // Tab index 1 is the cart, and idling lets the tab switch and the cart's loading run.
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CustomerSignedIn.waitFor(() -> StoreRun.showsPicture(tabs.get().findViewById(R.id.car_id_product_img))));
        // One unit of the first goods totals ¥15.00; after "+" below, 2 × ¥15.00 gives ¥30.00.
        reads(tabs.get(), R.id.car_id_total, "¥15.00");
        reads(tabs.get(), R.id.car_id_commit, "Check out (1)");
        // The list takes the page down to the check-out bar at its foot; the row's "+" shows in it and a tap there adds one.
        View cartPage = (View) tabs.get().findViewById(R.id.car_id_cars).getParent();
        View checkOutBar = (View) tabs.get().findViewById(R.id.car_id_commit).getParent();
        // The cart page and the check-out bar share a bottom edge, and the list ends where the bar
        // begins.
        assertEquals(place(cartPage).bottom, place(checkOutBar).bottom);
        assertEquals(place(checkOutBar).top, place(tabs.get().findViewById(R.id.lvProducts)).bottom);
        // clickable looks up the control inside the product list, so it is the row's button that
        // gets tapped.
        View plus = CustomerSignedIn.clickable(tabs.get().findViewById(R.id.lvProducts), R.id.car_id_product_plus);
        reads(tabs.get(), R.id.car_id_product_plus, "+");
        assertTrue(StoreRun.wholeOnScreen(plus));
        tap(plus);
        reads(tabs.get(), R.id.car_id_product_number, "2");
        reads(tabs.get(), R.id.car_id_total, "¥30.00");
        // The row's check mark takes a finger's room; a tap there leaves the goods out of the total, a second takes them back.
        View check = CustomerSignedIn.clickable(tabs.get().findViewById(R.id.lvProducts), R.id.car_id_check);
        assertTrue(StoreRun.fingerSized(check));
        tap(check);
        // With the only row unchecked, nothing counts toward the total.
        reads(tabs.get(), R.id.car_id_total, "¥0.00");
        // The check mark is looked up again instead of reusing check, since the list may rebind
        // its rows after a change.
        tap(CustomerSignedIn.clickable(tabs.get().findViewById(R.id.lvProducts), R.id.car_id_check));
        reads(tabs.get(), R.id.car_id_total, "¥30.00");

        tap(tabs.get().findViewById(R.id.car_id_commit));
        OrderCommitActivity commit = CustomerRun.open(OrderCommitActivity.class, CustomerRun.next(tabs.get(), OrderCommitActivity.class));
        TextView total = commit.findViewById(R.id.order_commit_id_total);
        // The order total comes from the server, so the test waits for its amount before checking
        // the full text with the sign.
        assertTrue(CustomerSignedIn.waitFor(() -> total.getText().toString().endsWith("30.00")));
        reads(commit, R.id.order_commit_id_total, "¥30.00");
        reads(commit, R.id.order_commit_id_pass_dime, "Delivery fee: ¥0.00 per order");
        reads(commit, R.id.order_commit_id_commit, "Place order");
    }

    @Test
    public void homeSlotsWithoutGoodsShowNoCartButton() {
        CustomerRun.AREA.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        // A district the shop doesn't serve: no goods.
        com.sybelix.customer.utils.SettingUtil.setSetting_cantonId(app, "110108");
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The page tells the user so once the empty catalogue is in.
        assertTrue(CustomerSignedIn.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        // The first slot shows its empty picture in place of goods.
        assertTrue(tabs.get().findViewById(R.id.item1EmptyImg).isShown());
        // No visible text anywhere in the window may offer "Add to cart".
        assertTrue(!CustomerStartTest.visibleText(tabs.get().getWindow().getDecorView()).contains("Add to cart"));
    }
}
