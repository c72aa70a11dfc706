/*
 * Robolectric UI tests that drive the enterprise procurement and company internal-purchase screens
 * through their data bindings. They assert on window geometry, visible text, toasts and dialogs.
 * Each test starts from AccountSteps.start() or BuySteps.mainWithShopper(), then signs in or
 * certifies, either through the UI or by posting straight to the API with BrowseSteps.call. It
 * pushes pages with open, and waits with waitForTop for each page before it reads that page's
 * binding. Server state set up once for the class, and the session, carry the calls made in one
 * step to the screens of the next, so each call must come before the page that reads its result.
 * The private helpers find views by type or by text, measure window positions, and check that
 * controls are at least 40 dp in each direction, a finger's size.
 */
package com.melnevik.ec.databinding;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.buying.ChangePwdFragment;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.buying.OrderConfirmFragment;
import com.melnevik.ec.ui.fragment.buying.OrderDetailFragment;
import com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment;
import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.fragment.buying.MainFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyBuyCertifyFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyHomeFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyMainFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyOrderConfirmFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.checkout.MemberCache;

/**
 * From the store's start: enterprise procurement sign-in (an ended contract shows the agent, a new
 * account must change its password, an active one opens the procurement tabs; an order from the
 * cart, the address book, my orders, logout, a forgotten password), and company internal purchase
 * (certified with the code sent to a company e-mail; goods through the cart to the confirmation).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcurementAndCompanyTest {

    /**
     * Runs once before any test in the class, so every test shares what AccountSteps.server sets
     * up.
     */
    @org.junit.BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    /**
     * Opens the login page, fills in the given account with the password 123456, and calls login
     * on the binding's handler without a tap. It returns as soon as login is called, so each
     * caller waits for whichever page that account leads to.
     */
    private static LoginFragment signIn(FragmentActivity activity, String account) {
        open(activity, LoginFragment.newInstance());
        LoginFragment login = waitForTop(activity, LoginFragment.class);
        // DataBindingUtil.getBinding returns null for a view that was not inflated through data
        // binding, hence the assertNotNull.
        FragmentBuyingLoginBinding binding = DataBindingUtil.getBinding(login.getView());
        assertNotNull(binding);
        binding.accountEdit.setText(account);
        binding.passwordEdit.setText("123456");
        // Runs between typing and login, so the edits have been processed before login reads the
        // fields.
        StoreRun.idle();
        binding.eventHandler.login();
        return login;
    }

    @Test
    public void endedContractShowsTheAgent() {
        FragmentActivity activity = AccountSteps.start();
        LoginFragment login = signIn(activity, "buyer02");
        // The contract-end dialog is looked up by tag in the login page's child fragment manager.
        // The next assert checks that login stays on top, so an ended contract does not sign the
        // account in.
        assertTrue(StoreRun.waitUntil(() -> login.getChildFragmentManager().findFragmentByTag("ContractEndDialog") != null));
        assertTrue(StoreRun.top(activity) instanceof LoginFragment);
    }

    @Test
    public void newAccountMustChangeItsPassword() {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer03");
        // The change-password page of a new account must have its shown pictures finger-sized and
        // exactly two Show password eyes, one for each password field.
        FragmentBuyingChangePwdBinding change = DataBindingUtil.getBinding(waitForTop(activity, ChangePwdFragment.class).getView());
        fingerSized((android.view.ViewGroup) change.getRoot(), null, 2);
        showFirstPassword((android.view.ViewGroup) change.getRoot());
        // the new password and its repetition
        change.mViewModel.phone.set("654321");
        // Both fields get the same value, so the repetition matches the new password.
        change.mViewModel.smsCode.set("654321");
        // onSubmit is called on the listener without a tap. A successful change returns to login,
        // where only the new password is typed before signing in to the procurement main page.
        change.mListener.onSubmit();
        FragmentBuyingLoginBinding login = DataBindingUtil.getBinding(waitForTop(activity, LoginFragment.class).getView());
        login.passwordEdit.setText("654321");
        StoreRun.idle();
        login.eventHandler.login();
        waitForTop(activity, MainFragment.class);
    }

    @Test
    public void activeAccountOpensTheProcurementTabs() {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer01");
        MainFragment main = waitForTop(activity, MainFragment.class);
        // After sign-in, the member cache must hold the account that was just used.
        assertEquals("buyer01", MemberCache.getInstance().getAccount());
        // each tab's icon a tab's size over its whole name
        FragmentBuyingMainBinding tabs = DataBindingUtil.getBinding(main.getView());
        // density converts dp to pixels. At density 2, for example, the 32 dp limit below is 64
        // px.
        float dp = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            android.view.ViewGroup tab = (android.view.ViewGroup) tabs.tabLayout.getTabAt(i).getCustomView();
            android.graphics.Rect seen = new android.graphics.Rect();
            // getGlobalVisibleRect returns false when nothing of the view shows. A visible height
            // equal to the full height means the tab's name, child 1, is not clipped.
            assertTrue(tab.getChildAt(1).getGlobalVisibleRect(seen) && seen.height() == tab.getChildAt(1).getHeight());
            // The tab's icon, child 0, must be no taller than 32 dp.
            assertTrue(tab.getChildAt(0).getHeight() <= 32 * dp);
        }
        // each goods cell: the name, then the spec under it
        FragmentBuyingHomeBinding home = DataBindingUtil.getBinding(child(main, com.melnevik.ec.ui.fragment.buying.HomeFragment.class).getView());
        androidx.recyclerview.widget.RecyclerView homeList = list(home.getRoot());
        // Waits for at least two goods and for the second goods, at header count plus 1, to be
        // laid out. findViewHolderForAdapterPosition returns null until that happens.
        assertTrue(StoreRun.waitUntil(() -> home.adapter != null && home.adapter.getData().size() > 1
                && homeList.findViewHolderForAdapterPosition(home.adapter.getHeaderLayoutCount() + 1) != null));
        android.view.View cell = homeList.findViewHolderForAdapterPosition(home.adapter.getHeaderLayoutCount() + 1).itemView;
        // bottom minus height is the spec's top, so the name must end at or above the spec's
        // start. For example, a name ending at 300 passes under a spec at bottom 360 with height
        // 40, whose top is 320.
        assertTrue(bottom(textView(cell, "Mineral water 350ml x 24")) <= bottom(textView(cell, "Spec: 350ml*24")) - textView(cell, "Spec: 350ml*24").getHeight());
    }

    @Test
    public void companyEmailCodeOpensInternalPurchase() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        // The member signs in with the shared PHONE account before the certify page opens.
        AccountSteps.signIn(PHONE);
        open(activity, CompanyBuyCertifyFragment.newInstance());
        CompanyBuyCertifyFragment certify = waitForTop(activity, CompanyBuyCertifyFragment.class);
        FragmentCompanyBuyCertifyBinding binding = DataBindingUtil.getBinding(certify.getView());
        assertNotNull(binding);
        // Get code must be finger-sized along with the page's shown pictures. The 0 asserts that
        // this page has no Show password eyes.
        fingerSized((android.view.ViewGroup) binding.getRoot(), textView(binding.getRoot(), "Get code"), 0);
        AccountSteps.pause(500);

        String email = "li@example-corp.com";
        binding.viewModel.email.set(email);
        binding.clickHandler.sendCode();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode(email) != null));
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000. The submission below must therefore fail.
        binding.viewModel.emailCode.set("000000".equals(StoreRun.SERVER.members().lastSmsCode(email)) ? "111111" : "000000");
        binding.clickHandler.submit();
        StoreRun.idle();
        // A wrong code must leave the company tabs closed.
        assertFalse(StoreRun.top(activity) instanceof CompanyMainFragment);

        // The code read back from the server for this address is the one that certifies, and the
        // company main page then opens.
        binding.viewModel.emailCode.set(StoreRun.SERVER.members().lastSmsCode(email));
        binding.clickHandler.submit();
        waitForTop(activity, CompanyMainFragment.class);
    }

    /** The company tabs of a member certified with the company's OA account, at the default address. */
    private static CompanyMainFragment companyTabs(FragmentActivity activity) throws Exception {
        // Certifies the session's member by posting the OA account straight to the verify
        // endpoint, skipping the certify page. Only then are the company tabs opened, so they load
        // for a certified member.
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/activity/v1/oaAccount:verify",
                app.core.AppContext.getSession(), "{\"oaAccount\":\"oa1001\",\"password\":\"oa123456\"}");
        open(activity, CompanyMainFragment.newInstance());
        return waitForTop(activity, CompanyMainFragment.class);
    }

    @Test
    public void companyTabsShowTheirIconsAndHomeReturnsToTheShop() throws Exception {
        FragmentActivity activity = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.mainWithShopper();
        FragmentCompanyMainBinding tabs = DataBindingUtil.getBinding(companyTabs(activity).getView());
        StoreRun.idle();
        float dp = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            android.view.View icon = tabs.tabLayout.getTabAt(i).getCustomView().findViewById(app.res.ResourceIds.iv_icon);
            // Each tab's custom view holds an iv_icon of at least 20 dp in each direction.
            assertTrue(icon.getWidth() >= 20 * dp && icon.getHeight() >= 20 * dp);
        }
        // Home beside the tabs: its word, a finger's size; a tap at it returns to the shop
        assertEquals(java.util.List.of(activity.getString(app.res.StringIds.home)), StoreRun.visibleText(tabs.homeButton));
        assertTrue(tabs.homeButton.getWidth() >= 40 * dp && tabs.homeButton.getHeight() >= 40 * dp);
        // The tap must lead to the shop's MainFragment in the ui.fragment package, not to the
        // procurement page that has the same simple name.
        StoreRun.tapAt(tabs.homeButton);
        waitForTop(activity, com.melnevik.ec.ui.fragment.MainFragment.class);
    }

    /**
     * Polls the company main page's child fragments until one of the given class has a view, then
     * returns it. If several match, the last one listed wins, because found[0] is overwritten in
     * the loop. The one-element array lets the lambda store its result, since a lambda cannot
     * assign a local variable.
     */
    private static <T extends androidx.fragment.app.Fragment> T tab(CompanyMainFragment main, Class<T> page) {
        Object[] found = new Object[1];
        assertTrue(StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : main.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }));
        return page.cast(found[0]);
    }

    /**
     * The Config qualifier gives this test a screen 800 dp high.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void companyGoodsGoThroughTheCartToTheOrderConfirmation() throws Exception {
        FragmentActivity activity = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.mainWithShopper();
        CompanyMainFragment main = companyTabs(activity);
        // 3 of the 5 a month already ordered this month
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/v1/orders:submit", app.core.AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"S1001\",\"commodityId\":\"C1001\",\"amount\":3}]}]}");
        FragmentCompanyHomeBinding home = DataBindingUtil.getBinding(tab(main, CompanyHomeFragment.class).getView());
        // Waits for exactly two goods and for the first goods cell, at the adapter's header count,
        // to be laid out.
        assertTrue(StoreRun.waitUntil(() -> home.recyclerView.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) home.recyclerView.getAdapter()).getData().size() == 2
                && home.recyclerView.findViewHolderForAdapterPosition(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) home.recyclerView.getAdapter()).getHeaderLayoutCount()) != null));
        // a goods cell: its picture over the name, spec and staff price
        android.view.View cell = home.recyclerView.findViewHolderForAdapterPosition(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) home.recyclerView.getAdapter()).getHeaderLayoutCount()).itemView;
        // visibleText lists the cell's shown texts in order: the name, the spec, then the staff
        // price.
        assertEquals(java.util.List.of("Mineral water 550ml x 24", "Spec: 550ml*24", "¥29.90"), StoreRun.visibleText(cell));
        // A picture bottom at or above the name's top puts the picture over the name.
        assertTrue(cell.findViewById(app.res.ResourceIds.iv_goods).getBottom() <= cell.findViewById(app.res.ResourceIds.tv_goods).getTop());
        // the member's picture a finger's size, the list's title picture over the list; the header's unbind reads its word, a finger's size, and a tap at it asks to confirm
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(home.actionImage.getWidth() >= 40 * dp && home.actionImage.getHeight() >= 40 * dp);
        // bottom(recyclerView) minus its height is the list's top, so the title picture must end
        // at or above where the list starts.
        assertTrue(home.skuTypeImage.getHeight() >= 40 * dp && bottom(home.skuTypeImage) <= bottom(home.recyclerView) - home.recyclerView.getHeight());
        android.view.View unbind = textView(home.getRoot(), "Unbind company");
        // What is measured for the 40 dp is the second child of the word's parent, not the word
        // itself.
        assertTrue(unbind.isShown() && ((android.view.ViewGroup) unbind.getParent()).getChildAt(1).getHeight() >= 40 * dp);
        StoreRun.tapAt(unbind);
        // Any DialogFragment shown in the main page's child manager counts as the confirmation. It
        // is dismissed without unbinding, so the member stays certified for the rest of the test.
        androidx.fragment.app.DialogFragment ask = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(main.getChildFragmentManager(), androidx.fragment.app.DialogFragment.class);
        assertNotNull(ask);
        ask.dismiss();
        // A tap at the goods cell opens that goods' detail page.
        StoreRun.tapAt(cell);

        CompanyGoodsDetailFragment detail = waitForTop(activity, CompanyGoodsDetailFragment.class);
        FragmentCompanyGoodsDetailBinding goods = DataBindingUtil.getBinding(detail.getView());
        // the goods' name, staff price and picture show
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Mineral water 550ml x 24")
                && StoreRun.visibleText(detail.getView()).toString().contains("29.90")
                && list(detail.getView()).findViewHolderForAdapterPosition(1) != null));
        // an order takes at least two pieces: added twice
        for (int i = 0; i < 2; i++) {
            // The toast record is cleared before each add, so the wait sees the toast from this
            // add and not from the one before.
            org.robolectric.shadows.ShadowToast.reset();
            // button returns the shown, laid-out child of the bottom bar whose text equals the
            // add-to-cart string. Every shown, laid-out child it passes before that match must be
            // a TextView.
            button(goods.bottomLayout, activity.getString(app.res.StringIds.add_shop_card)).performClick();
            assertTrue(StoreRun.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
            // a tap within 700 ms of the last one is not taken
            com.melnevik.ec.ui.fragment.login.AccountSteps.pause(800);
        }
        // a third would pass the month's limit
        StoreRun.tapAt(button(goods.bottomLayout, activity.getString(app.res.StringIds.add_shop_card)));
        // Three ordered plus the two now added make the five allowed, so the third add is refused.
        // The toast's android.R.id.message view must carry the limit text.
        assertTrue(StoreRun.waitUntil(() -> "Limit: 5 per person a month, 3 ordered this month".equals(((android.widget.TextView)
                org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
        // The cart button leads to the cart, which is a tab of the company main page, so that page
        // comes back on top.
        button(goods.bottomLayout, activity.getString(app.res.StringIds.shopping_cart)).performClick();

        // The cart tab's binding is taken before the wait for the company main page to be on top
        // again.
        FragmentCompanyShopCartBinding cart = DataBindingUtil.getBinding(tab(main, CompanyShopCartFragment.class).getView());
        waitForTop(activity, CompanyMainFragment.class);
        assertTrue(StoreRun.waitUntil(() -> cart.mAdapter != null && cart.mAdapter.getData().size() > 0));
        assertTrue(StoreRun.waitUntil(() -> cart.mRecyclerView.findViewHolderForAdapterPosition(cart.mAdapter.getHeaderLayoutCount()) != null));
        // The first cart row, at the header count, must keep the layout that assertCartRow checks.
        assertCartRow(cart.mRecyclerView.findViewHolderForAdapterPosition(cart.mAdapter.getHeaderLayoutCount()).itemView);
        // The pager is settled on the cart page before Select all is looked up and tapped on
        // screen.
        settle(((FragmentCompanyMainBinding) DataBindingUtil.getBinding(main.getView())).viewPager);
        StoreRun.tapAt(textView(cart.getRoot(), "Select all"));
        StoreRun.idle();
        // Settle is called on the binding's proxy without a tap.
        cart.mProxy.onSettleClick();
        CompanyOrderConfirmFragment confirm = waitForTop(activity, CompanyOrderConfirmFragment.class);
        FragmentCompanyOrderConfirmBinding order = DataBindingUtil.getBinding(confirm.getView());
        // the receiver heads the confirmation, the staff price on the goods
        assertTrue(StoreRun.waitUntil(() -> order.submitButton.isEnabled() && StoreRun.visibleText(confirm.getView()).contains("Li Lei")
                && StoreRun.visibleText(confirm.getView()).toString().contains("29.90")
                && StoreRun.visibleText(confirm.getView()).toString().contains("¥59.80")));
        // the address line, which a tap changes, is a finger's size
        assertTrue(textView(confirm.getView(), "Beijing Beijing Chaoyang Jianwai 1 Test Road Room 101").getHeight() >= 40 * dp);
        // the delivery row reads the delivery after its label
        assertEquals(java.util.List.of("Delivery method", "Express delivery"), StoreRun.visibleText(order.recyclerView
                .findViewHolderForAdapterPosition(order.adapter.getHeaderLayoutCount()).itemView.findViewById(app.res.ResourceIds.ll_delivery)));
        // the footer's amounts, each after its label
        java.util.List<String> sums = StoreRun.visibleText(confirm.getView());
        // The four texts that start at Delivery fee must be the fee, its amount, the amount-to-pay
        // label and that amount. If the label is absent, indexOf returns -1 and subList throws.
        assertEquals(java.util.List.of("Delivery fee", "¥0.00", "Amount to pay", "¥59.80"), sums.subList(sums.indexOf("Delivery fee"), sums.indexOf("Delivery fee") + 4));
    }

    /** The goods' row of a cart item: check box, picture, then the name beside the picture; the amount control at the price's right. */
    private static void assertCartRow(android.view.View item) {
        // The name is the first TagTextView in the item, and its grandparent is taken as the row.
        // The row's first two children are taken as the check box and the picture.
        android.view.View name = first(item, com.melnevik.yststore.ui.tag.TagTextView.class);
        android.view.ViewGroup row = (android.view.ViewGroup) name.getParent().getParent();
        android.view.View check = row.getChildAt(0);
        android.view.View picture = row.getChildAt(1);
        android.view.View price = first(row, com.melnevik.ec.ui.view.SalePriceTextView.class);
        android.view.View amount = first(row, com.melnevik.ec.ui.view.NumberPicker.class);
        // All positions are window coordinates. An x plus width at or below the next view's x
        // means the view lies to its left, and a y above the picture's bottom means the same band.
        // For example, a check at x 10 with width 30 ends at 40, so the picture must start at 40
        // or further right.
        assertTrue(at(check)[0] + check.getWidth() <= at(picture)[0] && at(picture)[0] + picture.getWidth() <= at(name)[0]
                && at(name)[1] < at(picture)[1] + picture.getHeight() && at(price)[0] + price.getWidth() <= at(amount)[0]
                && at(amount)[1] < at(picture)[1] + picture.getHeight());
    }

    /**
     * Window coordinates of the view's top-left corner, x first, then y.
     */
    private static int[] at(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, the view itself
     * included, or null when there is none. A view that is not a group only tests itself, because
     * the loop condition fails at once.
     */
    private static android.view.View first(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = first(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The control is a finger's size, and so are the page's shown pictures and its password eyes, which read 'Show password' and are this many. */
    private static void fingerSized(android.view.ViewGroup page, android.view.View control, int eyes) {
        // Each size below is 40 dp converted to pixels with this density.
        float dp = page.getResources().getDisplayMetrics().density;
        java.util.List<android.view.View> controls = new java.util.ArrayList<>();
        // Only direct children of the page count as its pictures, and only those that are shown.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof android.widget.ImageView && page.getChildAt(i).isShown()) {
                controls.add(page.getChildAt(i));
            }
        }
        java.util.ArrayList<android.view.View> words = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects the views whose text contains the words.
        page.findViewsWithText(words, "Show password", android.view.View.FIND_VIEWS_WITH_TEXT);
        // The number of eyes must match exactly, so passing 0 asserts that there are none.
        assertEquals(eyes, words.size());
        for (android.view.View word : words) {
            // Each eye's touch target is taken as the second child of its word's parent, not the
            // word itself.
            controls.add(((android.view.ViewGroup) word.getParent()).getChildAt(1));
        }
        if (control != null) {
            controls.add(control);
        }
        for (android.view.View c : controls) {
            // The failure message names the view and its size, so a failure shows which one is too
            // small. Both width and height must reach 40 dp.
            assertTrue(c + " " + c.getWidth() + "x" + c.getHeight(), c.getWidth() >= 40 * dp && c.getHeight() >= 40 * dp);
        }
    }

    /** A tap at the first password's Show password shows that password, and the second stays hidden. */
    private static void showFirstPassword(android.view.ViewGroup page) {
        java.util.ArrayList<android.view.View> eyes = new java.util.ArrayList<>();
        page.findViewsWithText(eyes, "Show password", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.widget.EditText[] fields = new android.widget.EditText[2];
        for (int i = 0; i < 2; i++) {
            // Each password field is the page's child just before the child that holds its eye, so
            // this relies on that field-then-eye order among the page's direct children. Fewer
            // than two eyes makes eyes.get(i) throw.
            fields[i] = (android.widget.EditText) page.getChildAt(page.indexOfChild((android.view.View) eyes.get(i).getParent()) - 1);
        }
        StoreRun.tapAt(eyes.get(0));
        // A shown password loses its PasswordTransformationMethod. The second field must keep it,
        // so an eye acts on its own field only.
        assertTrue(StoreRun.waitUntil(() -> !(fields[0].getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod)));
        assertTrue(fields[1].getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    /** Moves the pager to its chosen page, as its drawn frames would (Robolectric draws none). */
    private static void settle(androidx.viewpager.widget.ViewPager pager) {
        // ViewPager.computeScroll advances the pager's scroller, so three calls step it forward to
        // the chosen page.
        for (int i = 0; i < 3; i++) {
            pager.computeScroll();
        }
    }

    /** The button of this bar that shows these words. */
    private static android.view.View button(android.view.ViewGroup bar, String words) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            android.view.View button = bar.getChildAt(i);
            // A child must be shown and have a width greater than 0 before its text is compared.
            if (button.isShown() && button.getWidth() > 0 && words.equals(((android.widget.TextView) button).getText().toString())) {
                return button;
            }
        }
        // When no child matches, the test fails with an AssertionError that names the words.
        throw new AssertionError("no button " + words);
    }

    /** The text view showing these words. */
    private static android.view.View textView(android.view.View view, String words) {
        // Returns the first view found with these words. With no match, get(0) throws
        // IndexOutOfBoundsException and the test fails.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, words, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The same depth-first search as first, fixed to RecyclerView and returned with that type.
     */
    private static androidx.recyclerview.widget.RecyclerView list(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The same polling search as tab, for the child fragments of any parent.
     */
    private static <T extends androidx.fragment.app.Fragment> T child(androidx.fragment.app.Fragment parent, Class<T> page) {
        Object[] found = new Object[1];
        assertTrue(StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }));
        return page.cast(found[0]);
    }

    @Test
    public void procurementGoodsGoThroughTheCartToAnOrder() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer01");
        MainFragment main = waitForTop(activity, MainFragment.class);
        FragmentBuyingHomeBinding home = DataBindingUtil.getBinding(child(main, com.melnevik.ec.ui.fragment.buying.HomeFragment.class).getView());
        androidx.recyclerview.widget.RecyclerView homeList = list(home.getRoot());
        // Waits for at least one goods item and for its holder at the header count to be laid out.
        assertTrue(StoreRun.waitUntil(() -> home.adapter != null && home.adapter.getData().size() > 0
                && homeList.findViewHolderForAdapterPosition(home.adapter.getHeaderLayoutCount()) != null));
        // Clicking the first goods holder opens that goods' detail page.
        homeList.findViewHolderForAdapterPosition(home.adapter.getHeaderLayoutCount()).itemView.performClick();

        FragmentBuyingGoodsDetailBinding goods = DataBindingUtil.getBinding(waitForTop(activity, GoodsDetailFragment.class).getView());
        // goodsDetailData becomes non-null once the detail has loaded.
        assertTrue(StoreRun.waitUntil(() -> goods.goodsDetailData != null));
        // the goods' picture heads the page
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture((android.widget.ImageView) first(first(goods.getRoot(), com.youth.banner.Banner.class), android.widget.ImageView.class))));
        // an order takes at least two pieces: added twice, first at the button in the bottom row
        java.util.ArrayList<android.view.View> add = new java.util.ArrayList<>();
        // The first view that contains "Add to cart" is taken as the bottom row's button, and its
        // parent as the row.
        goods.getRoot().findViewsWithText(add, "Add to cart", android.view.View.FIND_VIEWS_WITH_TEXT);
        // the bottom row's buttons stand level, one- and two-line words alike
        android.view.ViewGroup buttons = (android.view.ViewGroup) add.get(0).getParent();
        // Every button's top must equal the first one's, so a two-line word does not shift its
        // button.
        for (int i = 1; i < buttons.getChildCount(); i++) {
            assertEquals(buttons.getChildAt(0).getTop(), buttons.getChildAt(i).getTop());
        }
        for (int i = 0; i < 2; i++) {
            org.robolectric.shadows.ShadowToast.reset();
            // The first add is a real tap and the second calls addToCart on the listener, so two
            // pieces are in the cart by the end of the loop.
            if (i == 0) {
                StoreRun.tapAt(add.get(0));
            } else {
                goods.listener.addToCart();
            }
            assertTrue(StoreRun.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        }
        // goToCart on the listener switches to the cart tab.
        goods.listener.goToCart();

        FragmentBuyingShoppingCartBinding cart = DataBindingUtil.getBinding(child(main, ShoppingCartFragment.class).getView());
        waitForTop(activity, MainFragment.class);
        // The two pieces are one line of goods, so exactly one item is listed.
        assertTrue(StoreRun.waitUntil(() -> cart.mAdapter != null && cart.mAdapter.getData().size() == 1));
        // Select all reads its word before the total, a tap at it checks the goods
        settle(((FragmentBuyingMainBinding) DataBindingUtil.getBinding(main.getView())).viewPager);
        android.view.View selectAll = textView(cart.getRoot(), "Select all");
        // Select all must end at or before the point where Total: starts, so it reads first.
        assertTrue(at(selectAll)[0] + selectAll.getWidth() <= at(textView(cart.getRoot(), "Total:"))[0]);
        // ¥36.00 below is the two pieces at ¥18.00, the price shown on the goods row in the order
        // detail later.
        StoreRun.tapAt(selectAll);
        // the title reads the contract address it is delivered to, the total the price of the two pieces
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(cart.getRoot()).containsAll(
                java.util.List.of("Beijing Beijing Chaoyang 8 Trade Park", "¥36.00"))));
        android.widget.ImageView picture = (android.widget.ImageView) ((android.view.ViewGroup) cart.recyclerView
                .findViewHolderForAdapterPosition(cart.mAdapter.getHeaderLayoutCount()).itemView).getChildAt(1);
        // The row's picture, child 1 of the item view, must show an image and be less than half
        // the list's height.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.showsPicture(picture) && picture.getHeight() < cart.recyclerView.getHeight() / 2));
        // The picture's parent is passed to assertCartRow as the cart item.
        assertCartRow((android.view.View) picture.getParent());
        // checkout is called on the presenter, which opens the order confirmation.
        cart.mPresenter.checkout();
        FragmentBuyingOrderConfirmBinding confirm = DataBindingUtil.getBinding(waitForTop(activity, OrderConfirmFragment.class).getView());
        // getPayTypes being non-null is the sign that the confirmation's pay types have loaded.
        assertTrue(StoreRun.waitUntil(() -> confirm.mViewModel.orderConfirmRepo.getPayTypes() != null));
        // the header shows the contract's default address in full
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(confirm.recyclerView).contains("Beijing Beijing Chaoyang 8 Trade Park")));

        // delivered from the contract address's station: the day after tomorrow instead of tomorrow
        assertTrue(StoreRun.waitUntil(() -> confirm.recyclerView.findViewHolderForAdapterPosition(confirm.mAdapter.getHeaderLayoutCount()) != null));
        // Clicking the delivery row of the first goods group opens the delivery page.
        confirm.recyclerView.findViewHolderForAdapterPosition(confirm.mAdapter.getHeaderLayoutCount()).itemView.findViewById(app.res.ResourceIds.ll_delivery).performClick();
        FragmentBuyingOrderDeliveryBinding delivery = DataBindingUtil.getBinding(
                waitForTop(activity, com.melnevik.ec.ui.fragment.buying.OrderDeliveryFragment.class).getView());
        // The delivery page must list exactly two days.
        assertTrue(StoreRun.waitUntil(() -> delivery.deliveryAdapter != null && delivery.deliveryAdapter.getData().size() == 2));
        // the delivery kind under the title bar, both days side by side in view
        assertTrue(below(delivery.radioButton, delivery.toolbarBinding.getRoot()));
        assertTrue(StoreRun.waitUntil(() -> delivery.recyclerView.findViewHolderForAdapterPosition(1) != null));
        android.view.View secondDay = delivery.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The second day's right edge falls within the list's width, so both days fit side by
        // side.
        assertTrue(secondDay.getRight() <= delivery.recyclerView.getWidth());
        StoreRun.tapAt(secondDay);
        // the chosen day, and only it, is drawn as chosen
        java.util.function.IntFunction<android.view.View> dayName = i -> delivery.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(app.res.ResourceIds.tv_name);
        // The second day's name must be selected and the first's not.
        assertTrue(StoreRun.waitUntil(() -> dayName.apply(1).isSelected() && !dayName.apply(0).isSelected()));
        // pixel draws each name into its own bitmap and samples x 2 at half height. The two
        // colours must differ, so the selection is drawn and not only flagged.
        assertTrue(pixel(dayName.apply(1), 2, dayName.apply(1).getHeight() / 2) != pixel(dayName.apply(0), 2, dayName.apply(0).getHeight() / 2));
        // The chosen day's label is read from the adapter's item 1 and reused in the expected
        // delivery text.
        String day = ((com.melnevik.ec.data.entity.order.OrderConfirmStationInfo) delivery.deliveryAdapter.getItem(1)).getShowDeliveryDate();
        StoreRun.tapAt(delivery.confirmButton);
        waitForTop(activity, OrderConfirmFragment.class);
        // After confirming, the confirmation lists the chosen day with the fixed 09:00-12:00
        // window.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(confirm.recyclerView).contains("City delivery, " + day + " 09:00-12:00")));
        // the delivery row reads the chosen delivery after its label
        assertEquals(java.util.List.of("Delivery method", "City delivery, " + day + " 09:00-12:00"), StoreRun.visibleText(confirm.recyclerView
                .findViewHolderForAdapterPosition(confirm.mAdapter.getHeaderLayoutCount()).itemView.findViewById(app.res.ResourceIds.ll_delivery)));
        // the footer's amounts and the bar's total, each after its label
        confirm.recyclerView.scrollToPosition(confirm.recyclerView.getAdapter().getItemCount() - 1);
        // Lets the scroll to the last item take effect before the texts are read.
        StoreRun.idle();
        java.util.List<String> sums = StoreRun.visibleText(confirm.getRoot());
        // The six texts from Delivery fee on are the free fee and then Goods total twice, once in
        // the footer and once in the bottom bar. Each total is ¥36.00 because delivery costs
        // nothing.
        assertEquals(java.util.List.of("Delivery fee", "¥0.00", "Goods total", "¥36.00", "Goods total", "¥36.00"),
                sums.subList(sums.indexOf("Delivery fee"), sums.indexOf("Delivery fee") + 6));

        // the receiver renamed in the contract's address book
        // the address line is a finger's size; a tap at it opens the address book
        confirm.recyclerView.scrollToPosition(0);
        // Lets the scroll back to the top take effect before the address text is looked up.
        StoreRun.idle();
        android.view.View addressLine = textView(confirm.recyclerView, "Beijing Beijing Chaoyang 8 Trade Park");
        assertTrue(addressLine.getHeight() >= 40 * addressLine.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(addressLine);
        com.melnevik.ec.ui.fragment.buying.AddressManageFragment book = waitForTop(activity, com.melnevik.ec.ui.fragment.buying.AddressManageFragment.class);
        FragmentBuyingAddressManageBinding addresses = DataBindingUtil.getBinding(book.getView());
        androidx.recyclerview.widget.RecyclerView addressList = list(book.getView());
        // Waits for at least one address, and for its holder at the header count to be laid out.
        assertTrue(StoreRun.waitUntil(() -> addresses.adapter != null && addresses.adapter.getData().size() > 0
                && addressList.findViewHolderForAdapterPosition(addresses.adapter.getHeaderLayoutCount()) != null));
        // The book must list the contract address the order uses and a second one.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(addressList).containsAll(
                java.util.List.of("Beijing Beijing Chaoyang 8 Trade Park", "Beijing Beijing Chaoyang 16 Depot Road"))));
        // each address's Edit: its word, a finger's size; a tap at it opens the address
        android.view.View edit = textView(addressList.findViewHolderForAdapterPosition(addresses.adapter.getHeaderLayoutCount()).itemView, "Edit");
        // Edit must be shown and at least 40 dp tall.
        assertTrue(edit.isShown() && edit.getHeight() >= 40 * addressList.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(edit);
        FragmentBuyingModifyAddressBinding editPage = DataBindingUtil.getBinding(
                waitForTop(activity, com.melnevik.ec.ui.fragment.buying.ModifyAddressFragment.class).getView());
        // the page shows the address it edits: its area and its street
        assertTrue(StoreRun.visibleText(editPage.getRoot()).containsAll(java.util.List.of("Beijing/Beijing/Chaoyang", "8 Trade Park")));
        // Only the receiver's name changes; the edit page's area and street stay as they were.
        editPage.receiverNameInput.setText("Purchasing desk");
        // onSave is called on the handler, which returns to the address book.
        editPage.mHandler.onSave();
        waitForTop(activity, com.melnevik.ec.ui.fragment.buying.AddressManageFragment.class);
        // Once the list reloads, its first address must carry the new receiver name.
        assertTrue(StoreRun.waitUntil(() -> "Purchasing desk".equals(((com.melnevik.ec.data.entity.address.Address) addresses.adapter.getData().get(0)).getReceiverName())));
        ((com.melnevik.ec.ui.fragment.buying.AddressManageFragment) StoreRun.top(activity)).pop();
        // Popping the address book leaves the order confirmation on top again.
        waitForTop(activity, OrderConfirmFragment.class);
        // the payment dialog shown over the order confirmation, if any
        java.util.function.Supplier<com.melnevik.ec.dialog.BuyingPaymentDialog> payDialog = () -> com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(
                waitForTop(activity, OrderConfirmFragment.class).getChildFragmentManager(), com.melnevik.ec.dialog.BuyingPaymentDialog.class);
        // a submission whose order token could not be fetched is told, and the order can be paid again
        try (AutoCloseable failing = StoreRun.down("ecu-mall/trade/independent")) {
            // onPaymentClick opens the payment dialog. Confirming it while StoreRun.down covers
            // the trade path inside the try must end in the failure toast.
            confirm.mHandler.onPaymentClick();
            assertTrue(StoreRun.waitUntil(() -> payDialog.get() != null));
            org.robolectric.shadows.ShadowToast.reset();
            StoreRun.tapAt(((DialogBuyingPaymentBinding) DataBindingUtil.getBinding(payDialog.get().getView())).confirmButton);
            assertTrue(StoreRun.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && "Could not submit the order. Please try again".equals(((android.widget.TextView)
                    org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
        }
        // Once the try has closed, the dialog must be gone before payment is tried again.
        assertTrue(StoreRun.waitUntil(() -> payDialog.get() == null));
        confirm.mHandler.onPaymentClick();
        assertTrue(StoreRun.waitUntil(() -> payDialog.get() != null));
        // The second payment attempt runs with the trade path available again.
        DialogBuyingPaymentBinding pay = DataBindingUtil.getBinding(payDialog.get().getView());
        // the title, the amount the confirmed order costs after its label, the contract's pay types by name, then Confirm payment
        androidx.recyclerview.widget.RecyclerView channels = list(pay.getRoot());
        // Waits for the second channel row so that both channels are laid out.
        assertTrue(StoreRun.waitUntil(() -> channels.findViewHolderForAdapterPosition(1) != null));
        // The expected amount below formats the order's total pay money with two decimals, so 36.0
        // reads ¥36.00. The channels must be listed by name, contract account first.
        StoreRun.screenshot(pay.getRoot().getRootView(), "target/buying-payment.png");
        assertEquals(java.util.List.of("Select a payment method", "Close", "To be paid",
                String.format(java.util.Locale.CHINA, "¥%.2f", confirm.mViewModel.orderConfirmRepo.getOrderAccount().getValue().getData().getTotalPayMoney()),
                "Contract account", "Bank transfer", "Confirm payment"), StoreRun.visibleText(pay.getRoot()));
        // each channel's check beside its name; a tap at the second's check chooses it
        android.view.ViewGroup bank = (android.view.ViewGroup) channels.findViewHolderForAdapterPosition(1).itemView;
        // The dialog must span at least nine tenths of the screen width; on a 1080 px screen that
        // is 9720 / 10 = 972 px, with the multiplication done before the integer division. In each
        // channel row, child 0 lies left of child 1 and in the same band.
        assertTrue(pay.getRoot().getWidth() >= channels.getResources().getDisplayMetrics().widthPixels * 9 / 10
                && at(bank.getChildAt(0))[0] + bank.getChildAt(0).getWidth() <= at(bank.getChildAt(1))[0] && at(bank.getChildAt(1))[1] < at(bank.getChildAt(0))[1] + bank.getChildAt(0).getHeight());
        // A tap at the second channel's check, child 1, chooses bank transfer.
        StoreRun.tapAt(bank.getChildAt(1));
        // After the tap, only the second channel's check is selected.
        assertTrue(StoreRun.waitUntil(() -> ((android.view.ViewGroup) channels.findViewHolderForAdapterPosition(1).itemView).getChildAt(1).isSelected()
                && !((android.view.ViewGroup) channels.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).isSelected()));
        // Close beside the title: its word, a finger's size
        android.view.View close = textView(pay.getRoot(), "Close");
        // What is measured for Close is the second child of its parent, not the word itself.
        assertTrue(((android.view.ViewGroup) close.getParent()).getChildAt(1).getHeight() >= 40 * channels.getResources().getDisplayMetrics().density);
        // Confirming pays by bank transfer and leads to the success page.
        StoreRun.tapAt(pay.confirmButton);

        android.view.View success = waitForTop(activity, OrderSuccessFragment.class).getView();
        // its title and message over the success icon, then the way to the order
        assertEquals(java.util.List.of("Order submitted", "We will deliver your order as soon as possible", "View order", "Back to the shop"),
                StoreRun.visibleText(success));
        StoreRun.screenshot(success, "target/buying-order-success.png");
        // View order opens the order detail page.
        StoreRun.tapAt(textView(success, "View order"));
        FragmentBuyingOrderDetailBinding detail = DataBindingUtil.getBinding(waitForTop(activity, OrderDetailFragment.class).getView());
        // The detail must have loaded an order id before anything is checked.
        assertTrue(StoreRun.waitUntil(() -> detail.info != null && detail.info.getOrderId() != null));
        // the status under the title bar; the goods list as long as its goods and their delivery lines; each amount after its label
        assertTrue(below(detail.tvOrderStatusDesc, detail.toolbarBinding.getRoot()));
        // Walks up from the delivery line through its parents to the goods list that holds it.
        android.view.View deliveryLine = detail.getRoot().findViewById(app.res.ResourceIds.tv_delivery_info);
        android.view.View goodsList = deliveryLine;
        while (!(goodsList instanceof androidx.recyclerview.widget.RecyclerView)) {
            goodsList = (android.view.View) goodsList.getParent();
        }
        // Copied into an effectively final local, so the lambda below can read it.
        android.view.View list = goodsList;
        // The delivery line must show and end within the goods list, so the list is tall enough
        // for it.
        assertTrue(StoreRun.waitUntil(() -> deliveryLine.isShown() && bottom(deliveryLine) <= bottom(list)));
        // a goods row: its picture, then the name, spec, price and marked price, the amount at the right
        android.view.View goodsRow = ((androidx.recyclerview.widget.RecyclerView) detail.getRoot().findViewById(app.res.ResourceIds.rv_order_list)).getChildAt(0);
        // A goods row reads the name, the spec, the price, the marked price, then ×2.
        assertEquals(java.util.List.of("Office water 18.9L", "Spec: 18.9L", "¥18.00", "¥22.00", "×2"), StoreRun.visibleText(goodsRow));
        android.view.View amount = goodsRow.findViewById(app.res.ResourceIds.tv_amount);
        // The picture ends left of the name's column, and the amount's right edge equals its
        // parent's, so the amount sits at the right.
        assertTrue(goodsRow.findViewById(app.res.ResourceIds.iv_img).getRight() <= ((android.view.View) goodsRow.findViewById(app.res.ResourceIds.tv_name).getParent()).getLeft()
                && ((android.view.View) amount.getParent()).getRight() == amount.getRight());
        java.util.List<String> texts = StoreRun.visibleText(detail.getRoot());
        // The value that belongs to each label is the next text in visibleText order.
        assertEquals("¥0.00", texts.get(texts.indexOf("Delivery fee") + 1));
        assertEquals("¥36.00", texts.get(texts.indexOf("Total:") + 1));
        // the delivery chosen, its station and the note, each after its label; the pay type by its name
        String date = java.time.LocalDate.now().plusDays(2).toString();
        // date is today plus two days in yyyy-mm-dd form, the second day chosen earlier. The five
        // texts that start at Delivery method are the method, the delivery, the station, the note
        // label and None.
        assertEquals(java.util.List.of("Delivery method", "City delivery, " + date + " 09:00-12:00", "Chaoyang station", "Note to the shop", "None"),
                texts.subList(texts.indexOf("Delivery method"), texts.indexOf("Delivery method") + 5));
        android.view.View deliveryLabel = textView(detail.getRoot(), "Delivery method");
        // Both tops, each worked out as bottom minus height, must be equal, so the label and the
        // delivery line start on one row.
        assertEquals(bottom(deliveryLine) - deliveryLine.getHeight(), bottom(deliveryLabel) - deliveryLabel.getHeight());
        // texts serves as the failure message, so the shown texts are printed when the pay type is
        // missing.
        assertTrue(texts.toString(), texts.contains("Payment method: Bank transfer"));
        // the customer service at the bottom dials the agent
        StoreRun.tapAt(detail.layoutAction);
        // getNextStartedActivity gives the intent the tap started, and its action must be a dial.
        assertEquals(android.content.Intent.ACTION_DIAL, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getAction());
    }

    /** Whether the view's top is at or below the other view's bottom on screen. */
    private static boolean below(android.view.View view, android.view.View other) {
        // bottom minus height is the view's top in window coordinates. For example, a view whose
        // top is at 120, under a bar that ends at 112, counts as below.
        return bottom(view) - view.getHeight() >= bottom(other);
    }

    /** The colour the view draws at this point of itself. */
    private static int pixel(android.view.View view, int x, int y) {
        // The bitmap has the view's own size, so x and y are relative to the view and must lie
        // inside it. A view with zero width or height makes createBitmap throw.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Window y of the view's bottom edge: its top from getLocationInWindow plus its height.
     */
    private static int bottom(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToTheAccountsPhone() {
        FragmentActivity activity = AccountSteps.start();
        open(activity, LoginFragment.newInstance());
        FragmentBuyingLoginBinding login = DataBindingUtil.getBinding(waitForTop(activity, LoginFragment.class).getView());
        // openInputAccount leads from login to the page that asks for the account.
        login.eventHandler.openInputAccount();
        FragmentBuyingInputAccountBinding input = DataBindingUtil.getBinding(
                waitForTop(activity, com.melnevik.ec.ui.fragment.buying.InputAccountFragment.class).getView());
        input.viewModel.account.set("buyer01");
        // Submitting the account opens the forgotten-password page for buyer01.
        input.eventHandler.submitAccount();

        FragmentBuyingForgetPwdBinding reset = DataBindingUtil.getBinding(
                waitForTop(activity, com.melnevik.ec.ui.fragment.buying.ForgetPwdFragment.class).getView());
        // the code's field asks for the code; Get code and each password's eye are a finger's size
        android.view.ViewGroup resetPage = (android.view.ViewGroup) reset.getRoot();
        android.view.View getCode = textView(resetPage, "Get code");
        // The field just before Get code among the page's direct children must carry the
        // input-code hint.
        assertEquals(activity.getString(app.res.StringIds.input_code),
                ((android.widget.EditText) resetPage.getChildAt(resetPage.indexOfChild(getCode) - 1)).getHint().toString());
        // Get code must be finger-sized along with the page's shown pictures and exactly two
        // password eyes.
        fingerSized(resetPage, getCode, 2);
        showFirstPassword(resetPage);
        reset.mClickHandler.sendCode();
        // Waits for a code to have been recorded for 13900000001, the number this test expects
        // buyer01's reset code to go to.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.members().lastSmsCode("13900000001") != null));
        // the page's fields: the code, the new password and its repetition
        reset.mViewModel.captcha.set(StoreRun.SERVER.members().lastSmsCode("13900000001"));
        reset.mViewModel.phone.set("654321");
        reset.mViewModel.smsCode.set("654321");
        // A successful reset returns to login, where the account and the new password sign in.
        reset.mClickHandler.submit();

        FragmentBuyingLoginBinding again = DataBindingUtil.getBinding(waitForTop(activity, LoginFragment.class).getView());
        again.accountEdit.setText("buyer01");
        again.passwordEdit.setText("654321");
        StoreRun.idle();
        again.eventHandler.login();
        waitForTop(activity, MainFragment.class);
    }

    @Test
    public void ordersListedFromMineAndLogoutReturnsToTheShop() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer01");
        MainFragment main = waitForTop(activity, MainFragment.class);
        // One order of two pieces of B2001 is submitted straight through the API, so My orders has
        // exactly one order to list.
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/business/buying/v1/orders:submit", app.core.AppContext.getSession(),
                "{\"buyFrom\":\"detail\",\"payType\":1,\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"B2001\",\"commodityId\":\"BC2001\",\"amount\":2}]}]}");
        FragmentBuyingMainBinding tabs = DataBindingUtil.getBinding(main.getView());
        // Switches the pager to page 2 at once, without the smooth scroll, so the Mine page gets a
        // view.
        tabs.viewPager.setCurrentItem(2, false);
        com.melnevik.ec.ui.fragment.buying.MineFragment mine = child(main, com.melnevik.ec.ui.fragment.buying.MineFragment.class);
        FragmentBuyingMineBinding mineBinding = DataBindingUtil.getBinding(mine.getView());
        assertTrue(StoreRun.waitUntil(() -> mineBinding.recyclerView.findViewHolderForAdapterPosition(3) != null));
        // Row 3 of the Mine list opens My orders.
        mineBinding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();

        com.melnevik.ec.ui.fragment.buying.MyOrderFragment orders = waitForTop(activity, com.melnevik.ec.ui.fragment.buying.MyOrderFragment.class);
        android.view.View[] shown = new android.view.View[1];
        // Among the child pages of My orders, the visible one whose adapter holds exactly one
        // order is kept; pages without a view or binding are skipped.
        assertTrue(StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : orders.getChildFragmentManager().getFragments()) {
                FragmentBuyingOrderListBinding list = f.getView() == null ? null : DataBindingUtil.getBinding(f.getView());
                if (f.isVisible() && list != null && list.adapter != null && list.adapter.getData().size() == 1) {
                    shown[0] = list.getRoot();
                    return true;
                }
            }
            return false;
        }));
        // the order's goods row: the name, spec, price and marked price, then the amount
        androidx.recyclerview.widget.RecyclerView orderList = list(shown[0]);
        assertTrue(StoreRun.waitUntil(() -> orderList.findViewHolderForAdapterPosition(0) != null));
        android.view.View goodsRow = ((androidx.recyclerview.widget.RecyclerView) orderList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(app.res.ResourceIds.rv_order_list)).getChildAt(0);
        // 2 × ¥18.00 gives the ¥36.00 checked as the amount paid below.
        assertEquals(java.util.List.of("Office water 18.9L", "Spec: 18.9L", "¥18.00", "¥22.00", "×2"), StoreRun.visibleText(goodsRow));
        // the order: when it was placed and its state, its goods, then the count and the amount after its label
        java.util.List<String> order = StoreRun.visibleText(orderList.findViewHolderForAdapterPosition(0).itemView);
        // Item 1, the time the order was placed, changes from run to run, so only the label before
        // it and the texts from index 2 on are checked.
        assertEquals("Ordered at", order.get(0));
        assertEquals(java.util.List.of("To be shipped", "Office water 18.9L"), order.subList(2, 4));
        // The last three texts are the count, the amount-paid label and the amount.
        assertEquals(java.util.List.of("2 items in total", "Amount paid", "¥36.00"), order.subList(order.size() - 3, order.size()));
        StoreRun.screenshot(orders.getView(), "target/buying-orders.png");
        // Popping My orders returns to the Mine page.
        orders.pop();

        // Settings at the top: its word, a finger's size; a tap at it opens the settings
        android.view.View settings = textView(mine.getView(), "Settings");
        // settings::isShown is polled until the Mine page shows again after the pop.
        assertTrue(StoreRun.waitUntil(settings::isShown) && settings.getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        StoreRun.tapAt(settings);
        FragmentBuyingSettingBinding setting = DataBindingUtil.getBinding(
                waitForTop(activity, com.melnevik.ec.ui.fragment.buying.SettingFragment.class).getView());
        // the version beside its label, on one row
        android.view.View update = textView(setting.getRoot(), "Check for updates");
        android.view.View version = textView(setting.getRoot(), "1.0.0");
        // The version overlaps the update label's row vertically and starts at or after the
        // label's right edge, so the two sit on one row.
        assertTrue(at(version)[1] < bottom(update) && bottom(version) > at(update)[1] && at(version)[0] >= at(update)[0] + update.getWidth());
        setting.mPresenter.logout();
        waitForTop(activity, com.melnevik.ec.ui.fragment.MainFragment.class);
        // Logout must lead to the shop's main page and leave the session logged out.
        assertFalse(app.checkout.SessionManager.getInstance().isLoggedIn());
    }

    /** Eleven orders fill two pages of my orders; back from an order's detail, each order is listed once. */
    @Test
    public void ordersAreListedOnceAfterAnOrdersDetail() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        signIn(activity, "buyer01");
        waitForTop(activity, MainFragment.class);
        // Eleven one-piece orders. The first page lists ten, so the eleventh arrives only with the
        // second page.
        for (int i = 0; i < 11; i++) {
            com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/business/buying/v1/orders:submit", app.core.AppContext.getSession(),
                    "{\"buyFrom\":\"detail\",\"payType\":1,\"deliveryInfo\":[{\"commodityInfo\":[{\"skuId\":\"B2001\",\"commodityId\":\"BC2001\",\"amount\":1}]}]}");
        }
        open(activity, com.melnevik.ec.ui.fragment.buying.MyOrderFragment.newInstance(0));
        com.melnevik.ec.ui.fragment.buying.MyOrderFragment orders = waitForTop(activity, com.melnevik.ec.ui.fragment.buying.MyOrderFragment.class);
        FragmentBuyingOrderListBinding[] shown = new FragmentBuyingOrderListBinding[1];
        // Waits for the visible order page whose adapter holds the first ten orders.
        assertTrue(StoreRun.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : orders.getChildFragmentManager().getFragments()) {
                FragmentBuyingOrderListBinding list = f.getView() == null ? null : DataBindingUtil.getBinding(f.getView());
                if (f.isVisible() && list != null && list.adapter != null && list.adapter.getData().size() == 10) {
                    shown[0] = list;
                    return true;
                }
            }
            return false;
        }));
        // scrolled to its foot, the list loads the second page
        androidx.recyclerview.widget.RecyclerView orderList = list(shown[0].getRoot());
        // Scrolling to the last item loads the next page, which brings the total to 11.
        orderList.scrollToPosition(shown[0].adapter.getItemCount() - 1);
        assertTrue(StoreRun.waitUntil(() -> shown[0].adapter.getData().size() == 11));
        orderList.scrollToPosition(0);
        assertTrue(StoreRun.waitUntil(() -> orderList.findViewHolderForAdapterPosition(0) != null));
        orderList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The order detail is popped at once. Back on the list, it must hold exactly 10 orders
        // again, the first page alone.
        waitForTop(activity, OrderDetailFragment.class).pop();
        waitForTop(activity, com.melnevik.ec.ui.fragment.buying.MyOrderFragment.class);
        assertTrue(StoreRun.waitUntil(() -> shown[0].adapter.getData().size() == 10));
        // Ten distinct ids across ten items means no order is listed twice.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object order : shown[0].adapter.getData()) {
            ids.add(((com.melnevik.ec.data.entity.order.OrderListItemInfo) order).getOrderId());
        }
        assertEquals(10, ids.size());
    }

    @Test
    public void aCompanyCardWithNoCityChosenOffersTheCityChoice() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        // The card detail opens straight from these two ids, with no city chosen yet.
        open(activity, com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment.newInstance("A401", "IB100"));
        com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment detail = waitForTop(activity, com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> detail.getView().findViewById(app.res.ResourceIds.btn_empty) != null
                && detail.getView().findViewById(app.res.ResourceIds.btn_empty).isShown()));
        // the empty view: its tip, the line under it, then its two buttons side by side
        android.view.View empty = (android.view.View) detail.getView().findViewById(app.res.ResourceIds.btn_empty).getParent().getParent();
        // Two texts read Select a city: the tip's title and the right-hand button.
        assertEquals(java.util.List.of("Select a city", "Choose your city to see the exchange cards you can use there", "Turn on location", "Select a city"),
                StoreRun.visibleText(empty));
        // The left button must end at or before the right one starts, so the two stand side by
        // side.
        assertTrue(detail.getView().findViewById(app.res.ResourceIds.btn_empty_left).getRight() <= detail.getView().findViewById(app.res.ResourceIds.btn_empty).getLeft());
        StoreRun.screenshot(detail.getView(), "target/company-card-empty.png");
        // A tap at Select a city must show the area picker dialog.
        StoreRun.tapAt(detail.getView().findViewById(app.res.ResourceIds.btn_empty));
        assertTrue(StoreRun.waitUntil(() -> com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(
                detail.getChildFragmentManager(), com.melnevik.ec.dialog.AddressDialog.class) != null));
        android.view.View picker = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.shownDialog(
                detail.getChildFragmentManager(), com.melnevik.ec.dialog.AddressDialog.class).getView();
        // The picker takes two levels. At each one, the first row must read Beijing, and it is
        // clicked before the choice is confirmed.
        for (int level = 0; level < 2; level++) {
            androidx.recyclerview.widget.RecyclerView areas = picker.findViewById(app.res.ResourceIds.recycler_view);
            assertTrue(StoreRun.waitUntil(() -> areas.findViewHolderForAdapterPosition(0) != null
                    && StoreRun.visibleText(areas.findViewHolderForAdapterPosition(0).itemView).contains("Beijing")));
            areas.findViewHolderForAdapterPosition(0).itemView.performClick();
            StoreRun.idle();
        }
        picker.findViewById(app.res.ResourceIds.tv_confirm).performClick();
        // Once a city is chosen, the detail lists the staff water card.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Staff water card, 12 deliveries")));
    }

    @Test
    public void aCardPartnersStaffSeeTheirCardAtItsInternalPrice() throws Exception {
        FragmentActivity activity = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.mainWithShopper();
        String email = "li@card-corp.com";
        // The member certifies by e-mail through the API: the code is sent, then verified with the
        // code read back for the address.
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/activity/v1/sendEmailCode",
                app.core.AppContext.getSession(), "{\"email\":\"" + email + "\"}");
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/activity/v1/emailCode:verify",
                app.core.AppContext.getSession(), "{\"email\":\"" + email + "\",\"code\":\"" + StoreRun.SERVER.members().lastSmsCode(email) + "\"}");
        open(activity, CompanyMainFragment.newInstance());
        CompanyMainFragment main = waitForTop(activity, CompanyMainFragment.class);
        FragmentCompanyHomeBinding home = DataBindingUtil.getBinding(tab(main, CompanyHomeFragment.class).getView());
        androidx.recyclerview.widget.RecyclerView[] cards = new androidx.recyclerview.widget.RecyclerView[1];
        // The first row of the home list holds a nested card list. The wait ends once that list
        // has laid out its first card.
        assertTrue(StoreRun.waitUntil(() -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = home.recyclerView.findViewHolderForAdapterPosition(0);
            cards[0] = row == null ? null : list(row.itemView);
            return cards[0] != null && cards[0].findViewHolderForAdapterPosition(0) != null;
        }));
        // the card: its picture, then its name, what it gives and its staff price after the label
        android.view.View card = cards[0].findViewHolderForAdapterPosition(0).itemView;
        // The card reads its name, what it gives, the staff price label and the price, in that
        // order.
        assertEquals(java.util.List.of("Staff water card, 12 deliveries", "12 deliveries in your city", "Staff price", "¥69.00"), StoreRun.visibleText(card));
        // A tap at the card's picture opens its detail page.
        StoreRun.tapAt(card.findViewById(app.res.ResourceIds.iv_card));

        com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment detail = waitForTop(activity, com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment.class);
        // The detail shows the card, an unlimited purchase limit and the 69.00 staff price.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).containsAll(java.util.List.of("Staff water card, 12 deliveries", "Purchase limit: Unlimited"))
                && StoreRun.visibleText(detail.getView()).toString().contains("69.00")));
    }

    @Test
    public void companyGoodsOfferTheirBuyBarAgainOnceARefreshAfterAFailedOneLoads() throws Exception {
        FragmentActivity activity = com.melnevik.ec.ui.fragment.shoppingcart.BuySteps.mainWithShopper();
        // companyTabs certifies the member before the goods detail opens.
        companyTabs(activity);
        open(activity, CompanyGoodsDetailFragment.newInstance("C1001", "IB100"));
        CompanyGoodsDetailFragment detail = waitForTop(activity, CompanyGoodsDetailFragment.class);
        FragmentCompanyGoodsDetailBinding goods = DataBindingUtil.getBinding(detail.getView());
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView()).contains("Mineral water 550ml x 24") && goods.bottomLayout.isShown()));
        // the member's company unbound meanwhile: a pull-down is refused and the buy bar goes
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/activity/v1/unbind", app.core.AppContext.getSession(), "{}");
        StoreRun.pullDown(list(detail.getView()));
        // The refresh must have ended and the buy bar must be hidden.
        assertTrue(StoreRun.waitUntil(() -> !goods.swipeLayout.isRefreshing() && !goods.bottomLayout.isShown()));
        // certified again: the next pull-down loads the goods and brings the bar back
        com.melnevik.ec.ui.fragment.goods.BrowseSteps.call("POST", "ecu-mall/internal/buying/activity/v1/oaAccount:verify",
                app.core.AppContext.getSession(), "{\"oaAccount\":\"oa1001\",\"password\":\"oa123456\"}");
        // After the member is certified again, the second pull-down is the refresh that loads.
        StoreRun.pullDown(list(detail.getView()));
        // The refresh must have ended, with the buy bar showing again.
        assertTrue(StoreRun.waitUntil(() -> !goods.swipeLayout.isRefreshing() && goods.bottomLayout.isShown()));
    }
}
