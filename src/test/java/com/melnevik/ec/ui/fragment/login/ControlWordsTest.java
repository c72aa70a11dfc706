/*
 * Robolectric tests that check the login page's entries, the sex dialog on the personal info page,
 * the title bar's back control on several pages and an icon text view. Each test starts an
 * activity through AccountSteps, opens a fragment and waits with waitForTop until that fragment is
 * on top. The test then checks views through the shared helper shows and taps them with
 * StoreRun.tapAt, which goes by the view's position rather than calling performClick. The back
 * test calls backReturns several times in a row, and each call leaves the page on top that the
 * next call starts from.
 */
package com.melnevik.ec.ui.fragment.login;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.dialog.SexDialog;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.content.ContentGroupFragment;
import com.melnevik.ec.ui.fragment.exchangeCard.MyExchangeCardFragment;
import com.melnevik.ec.ui.fragment.mine.PersonInfoFragment;
import com.melnevik.ec.ui.fragment.mine.setting.SettingFragment;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * The login page's entries and the sex dialog's choices show their words, have a size on screen,
 * and a tap at their place reaches them; so does the title bar's back control.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the whole class, before any test.
        AccountSteps.server();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginEntriesShowTheirWordsAndATapAtTheirPlaceOpensThem() {
        FragmentActivity activity = AccountSteps.start();
        open(activity, YstLoginFragment.newInstance(false));
        YstLoginFragment login = waitForTop(activity, YstLoginFragment.class);
        // Each entry must hold exactly the words of its string resource, and must also be shown
        // with a non-zero size on screen.
        shows(view(login, ResourceIds.btn_phone_login), activity.getString(StringIds.phone_number_login));
        shows(view(login, ResourceIds.btn_password_login), activity.getString(StringIds.password_login));
        shows(view(login, ResourceIds.tv_enterprise_login), activity.getString(StringIds.enterprise_login));
        // the two text entries are a finger's height
        float dp = activity.getResources().getDisplayMetrics().density;
        // The threshold is scaled by screen density: at a density of 2.0, each view must be at
        // least 80 pixels tall.
        assertTrue(view(login, ResourceIds.btn_password_login).getHeight() >= 40 * dp
                && view(login, ResourceIds.tv_enterprise_login).getHeight() >= 40 * dp);

        ((CheckBox) view(login, ResourceIds.checkbox)).setChecked(true);
        // The tap is made at the view's place on screen rather than through performClick, so the
        // password login page must end up on top of the activity.
        StoreRun.tapAt(view(login, ResourceIds.btn_password_login));
        waitForTop(activity, PasswordLoginFragment.class);
    }

    @Test
    public void sexDialogShowsItsChoicesAndATapAtTheirPlacePicksOne() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, PersonInfoFragment.newInstance());
        PersonInfoFragment info = waitForTop(activity, PersonInfoFragment.class);
        tap(info, ResourceIds.view_gender);
        // The dialog is looked up by its fragment tag. The test polls for it rather than assuming
        // it exists right after the tap.
        assertTrue(StoreRun.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SexDialog") != null));
        View dialog = ((SexDialog) activity.getSupportFragmentManager().findFragmentByTag("SexDialog"))
                .getDialog().getWindow().getDecorView();
        // Pending work runs before sizes are checked, because shows requires a non-zero width and
        // height.
        StoreRun.idle();
        shows(dialog.findViewById(ResourceIds.tv_female), activity.getString(StringIds.gender_female));
        shows(dialog.findViewById(ResourceIds.tv_male), activity.getString(StringIds.gender_male));
        shows(dialog.findViewById(ResourceIds.tv_cancel), activity.getString(StringIds.cancel));

        StoreRun.tapAt(dialog.findViewById(ResourceIds.tv_male));
        // Picking the male choice must update the gender label on the page, which the test polls
        // for, and must also store gender 1 on the server's member record for this phone.
        assertTrue(StoreRun.waitUntil(() -> activity.getString(StringIds.gender_male)
                .contentEquals(((TextView) view(info, ResourceIds.tv_gender)).getText())));
        assertEquals(1, StoreRun.SERVER.data().memberByPhone(PHONE).get("gender").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleBarBackShowsItsWordAndATapAtItsPlaceReturnsToThePageBefore() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        // The page on top right after signing in is kept. Each later back tap must return to this
        // same instance, compared by identity and not by equality.
        Fragment main = StoreRun.top(activity);
        open(activity, SettingFragment.newInstance());
        SettingFragment settings = waitForTop(activity, SettingFragment.class);
        StoreRun.tapAt(view(settings, ResourceIds.view_user_services_agreement));
        // The order matters: back on the web page returns to settings, and back on settings then
        // returns to the main page.
        backReturns(activity, waitForTop(activity, AgentWebFragment.class), settings, "target/back-web.png");
        backReturns(activity, settings, main, "target/back-settings.png");
        open(activity, MyExchangeCardFragment.newInstance());
        backReturns(activity, waitForTop(activity, MyExchangeCardFragment.class), main, "target/back-cards.png");
        open(activity, ContentGroupFragment.newInstance("CG1"));
        backReturns(activity, waitForTop(activity, ContentGroupFragment.class), main, "target/back-content.png");
    }

    /** The page's back control shows whole with its picture and word, a finger's size; a tap at its place shows the page before. */
    private static void backReturns(FragmentActivity activity, Fragment page, Fragment before, String screenshot) throws Exception {
        // The toolbar_left view is cast to TextView, because its left compound drawable is checked
        // below.
        TextView back = view(page, ResourceIds.toolbar_left);
        StoreRun.idle();
        // The screenshot is written before any assertion, so the image exists even when a later
        // check fails.
        StoreRun.screenshot(activity.getWindow().getDecorView(), screenshot);
        shows(back, activity.getString(com.melnevik.ec.R.string.back));
        assertTrue(StoreRun.wholeOnScreen(back) && StoreRun.fingerSized(back));
        float dp = activity.getResources().getDisplayMetrics().density;
        // Index 0 of getCompoundDrawables is the left drawable. At a density of 3.0 it must be at
        // least 48 pixels wide, and a missing left drawable makes this line throw.
        assertTrue(back.getCompoundDrawables()[0].getIntrinsicWidth() >= 16 * dp);
        StoreRun.tapAt(back);
        // Compared by identity, so the same page instance must be back on top, not a new copy of
        // it.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) == before));
    }

    private static void shows(View control, String words) {
        // The cast makes a view that is not a TextView fail with ClassCastException, and a null
        // control fails with NullPointerException.
        assertEquals(words, ((TextView) control).getText().toString());
        // The failure message names the expected words, so it shows which control had no size.
        assertTrue("no size: " + words, control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
    }

    /** An icon text view taken off the window and put back, as a list recycles it, shows the words set next. */
    @Test
    public void iconTextViewPutBackShowsTheWordsSetNext() {
        FragmentActivity activity = AccountSteps.start();
        // The label is built with a left drawable attribute, so it carries an icon from the start.
        com.melnevik.ec.ui.view.IconCenterTextView label = new com.melnevik.ec.ui.view.IconCenterTextView(activity,
                org.robolectric.Robolectric.buildAttributeSet().addAttribute(android.R.attr.drawableLeft, "@android:drawable/ic_menu_add").build());
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The view is added, removed and added again, as a recycled list row would be, before any
        // text is set.
        content.addView(label);
        content.removeView(label);
        content.addView(label);
        label.setTextWithIcon("Gift");
        // The check uses contains, so the text passes even if more characters surround the word.
        assertTrue(label.getText().toString(), label.getText().toString().contains("Gift"));
    }
}
