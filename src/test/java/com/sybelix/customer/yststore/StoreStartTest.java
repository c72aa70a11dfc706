/*
 * Checks the store's start as a user meets it, with each test beginning from freshInstall's empty
 * storage. Several launches in one test stand for relaunches: what the first run stored decides
 * whether the privacy dialog and the guide come again. The tab test stores the two start flags
 * itself to skip both. To reach the cart, it then puts a server-made session where the app reads
 * it.
 */
package com.sybelix.customer.yststore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.classify.ShopFragment;
import com.melnevik.ec.ui.fragment.content.ContentFragment;
import com.melnevik.ec.ui.fragment.home.HomeFragment;
import com.melnevik.ec.ui.fragment.launcher.GuideFragment;
import com.melnevik.ec.ui.fragment.login.YstLoginFragment;
import com.melnevik.ec.ui.fragment.mine.MineFragment;
import com.melnevik.ec.ui.fragment.shoppingcart.ShoppingCartMainFragment;
import com.melnevik.ec.ui.view.BottomBar;
import com.melnevik.store.core.global.ConfigKey;
import com.youth.banner.Banner;

import androidx.fragment.app.Fragment;

import app.res.ResourceIds;
import app.res.StringIds;
import app.util.PrefsUtil;
import cn.jpush.android.api.JPushInterface;
import me.yokeyword.fragmentation.SupportHelper;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's start: privacy consent, the guide (its pictures shown) on first launch, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StoreStartTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class; each test also resets the server through freshInstall.
        StoreRun.SERVER.reset();
    }

    @Before
    public void fresh() {
        StoreRun.freshInstall();
    }

    @Test
    public void guideShowsOnceThenMainTabs() {
        EnterActivity first = StoreRun.launch().get();
        StoreRun.agreePrivacy(first, true);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(first) instanceof GuideFragment));
        // ViewPager2's first child is its internal RecyclerView, whose holders give each guide
        // page's view.
        Banner banner = StoreRun.top(first).getView().findViewById(ResourceIds.banner);
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Ends when the pages run out or a click has replaced the guide, whichever comes first;
        // either way MainFragment must be on top afterwards.
        for (int page = 0; page < banner.getAdapter().getItemCount() && StoreRun.top(first) instanceof GuideFragment; page++) {
            pager.setCurrentItem(page, false);
            int shown = page;
            // each guide page shows its picture, the app's own placeholder art
            assertTrue(StoreRun.waitUntil(() -> pages.findViewHolderForAdapterPosition(shown) != null
                    && ((android.widget.ImageView) pages.findViewHolderForAdapterPosition(shown).itemView)
                    .getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
            pages.findViewHolderForAdapterPosition(page).itemView.performClick();
            StoreRun.idle();
        }
        assertTrue(StoreRun.top(first) instanceof MainFragment);
        assertEquals(java.util.List.of(), StoreRun.failedPictureLoads());

        // A second launch keeps the first run's preferences, so it must go straight to the main
        // tabs.
        EnterActivity second = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(second) instanceof MainFragment));
    }

    @Test
    public void privacyConsentIsAskedStoredAndStartsTheSdks() {
        EnterActivity declined = StoreRun.launch().get();
        StoreRun.agreePrivacy(declined, false);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(declined) instanceof GuideFragment));
        // Declining still leads to the guide but leaves first_start false, so the next launch asks
        // again.
        assertFalse(PrefsUtil.getBoolean2("first_start"));

        EnterActivity agreed = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> !StoreRun.dialogViews(agreed.getSupportFragmentManager()).isEmpty()));
        // the title and text first, then the consent box, then Disagree and Agree side by side
        View dialog = StoreRun.dialogViews(agreed.getSupportFragmentManager()).get(0);
        List<String> texts = StoreRun.visibleText(dialog);
        assertEquals("Privacy policy", texts.get(0));
        // The dialog's last two texts must be the not_used and agree strings; the whole list is
        // the failure message.
        assertEquals(texts.toString(), List.of(agreed.getString(StringIds.not_used), agreed.getString(StringIds.agree)),
                texts.subList(texts.size() - 2, texts.size()));
        View agree = dialog.findViewById(ResourceIds.tv_positive);
        // A positive width and the same top as the other button mean both are laid out side by
        // side.
        assertTrue(agree.getWidth() > 0 && agree.getTop() == dialog.findViewById(ResourceIds.tv_negative).getTop());
        ((android.widget.CheckBox) dialog.findViewById(ResourceIds.cb_agree)).setChecked(true);
        // A window tap rather than performClick, so the button must be reachable on screen;
        // afterwards the consent is stored and JPush has a registration ID.
        StoreRun.tapAt(agree);
        assertTrue(PrefsUtil.getBoolean2("first_start"));
        assertFalse(JPushInterface.getRegistrationID(agreed).isEmpty());
    }

    @Test
    public void eachMainTabShowsItsPage() {
        // Setting both flags beforehand skips the privacy dialog and the guide.
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        MainFragment main = (MainFragment) StoreRun.top(activity);
        BottomBar bar = main.getView().findViewById(ResourceIds.bottomBar);
        assertTrue(shown(main, HomeFragment.class));

        bar.getItem(1).performClick();
        assertTrue(StoreRun.waitUntil(() -> shown(main, ShopFragment.class)));
        bar.getItem(2).performClick();
        assertTrue(StoreRun.waitUntil(() -> shown(main, ContentFragment.class)));
        bar.getItem(3).performClick();
        // Without a session the fourth tab opens YstLoginFragment on top, and the bar stays on the
        // third tab, index 2.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof YstLoginFragment));
        assertEquals(2, bar.getCurrentItemPosition());

        // A session made on the test server is stored both in preferences and in the app's
        // configurator. The login page is then popped before the tab is tried again.
        String token = StoreRun.SERVER.members().createSession("13800000001");
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, token);
        app.core.AppContext.getConfigurator().setSession(token);
        ((YstLoginFragment) StoreRun.top(activity)).pop();
        StoreRun.idle();
        bar.getItem(3).performClick();
        assertTrue(StoreRun.waitUntil(() -> shown(main, ShoppingCartMainFragment.class)));
        bar.getItem(4).performClick();
        assertTrue(StoreRun.waitUntil(() -> shown(main, MineFragment.class)));
    }

    private static boolean shown(MainFragment main, Class<? extends Fragment> page) {
        for (Fragment child : main.getChildFragmentManager().getFragments()) {
            // Tab pages stay in MainFragment's child manager; only one that is visible and not
            // hidden counts as shown.
            if (page.isInstance(child) && child.isVisible() && !child.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
