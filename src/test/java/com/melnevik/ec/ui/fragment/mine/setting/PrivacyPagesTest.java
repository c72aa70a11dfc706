package com.melnevik.ec.ui.fragment.mine.setting;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.login.AccountSteps;

import app.res.ResourceIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: from settings, personal privacy leads to the permission settings and to the collected
 * personal information.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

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
        waitForTop(activity, PermissionSettingFragment.class).pop();
        tap(waitForTop(activity, PersonalPrivacyFragment.class), ResourceIds.view_user_information);
        waitForTop(activity, UserInfoCollectFragment.class);
    }
}
