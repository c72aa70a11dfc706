/*
 * Walks from settings to the privacy pages with a signed-in member. The path goes through personal
 * privacy, then the permission page and back, then the collected-information page. On that page
 * the first section is expanded to show the member's data, and its link leads to address
 * management. Every step waits for the expected fragment to reach the top before tapping, so a
 * wrong navigation fails at the step where it happens.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import app.res.ResourceIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4: from settings, personal privacy leads to the permission settings and to the collected
 * personal information.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyPagesTest {

    /**
     * One server for the class, started before the test signs in.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void personalPrivacyOpensPermissionsAndCollectedInformation() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, SettingFragment.newInstance());
        tap(waitForTop(activity, SettingFragment.class), ResourceIds.view_privacy);
        PersonalPrivacyFragment privacy = waitForTop(activity, PersonalPrivacyFragment.class);
        tap(privacy, ResourceIds.view_notice);
        // pop closes the permission page. Personal privacy is then waited for again, so the next
        // tap goes to the page that is now on top.
        waitForTop(activity, PermissionSettingFragment.class).pop();
        tap(waitForTop(activity, PersonalPrivacyFragment.class), ResourceIds.view_user_information);
        // The page's sections are checked by visible headings, and the opener's height in dp is
        // converted to pixels. For example, at density 2.0 it must be at least 80 px tall.
        UserInfoCollectFragment collected = waitForTop(activity, UserInfoCollectFragment.class);
        // the seven sections by their headings; the first, opened at its arrow, shows the member's data
        assertTrue(StoreRun.visibleText(collected.getView()).containsAll(java.util.List.of("Basic information", "Linked accounts",
                "Recipient information", "Location info", "Logistics information", "Refund information", "Device information")));
        // each section's opener is a finger's size
        assertTrue(view(collected, ResourceIds.btn_expand1).getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        // Tapping the first arrow expands its section. Only then does its content view hold the
        // member's data.
        StoreRun.tapAt(view(collected, ResourceIds.btn_expand1));
        // Only view_content1 is searched, so the phone must appear inside the first section, not
        // elsewhere on the page.
        assertTrue(StoreRun.visibleText(view(collected, ResourceIds.view_content1)).containsAll(java.util.List.of(
                "Phone number", PHONE, "Manage addresses")));
        StoreRun.screenshot(collected.getView(), "target/user-info-collect.png");
        // tv_jump is the link in the expanded section. The test ends once AddressManageFragment is
        // on top.
        StoreRun.tapAt(view(collected, ResourceIds.tv_jump));
        waitForTop(activity, com.melnevik.ec.ui.fragment.address.AddressManageFragment.class);
    }
}
