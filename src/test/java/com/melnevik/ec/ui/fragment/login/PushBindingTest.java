/*
 * After a fresh install the session is stored and the guide flag is set before launch, so the app
 * starts with a signed-in member. Privacy is then agreed, the test waits for the home page, and it
 * polls until the id saved under "registrationId" equals JPush's registration id for this
 * activity.
 */
package com.melnevik.ec.ui.fragment.login;

import static org.junit.Assert.assertTrue;

import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.global.ConfigKey;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.util.PrefsUtil;
import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: once the SDKs start after consent, a signed-in shopper's push registration is bound on
 * the server when the home page first shows, and kept so it is not sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBindingTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void signedInShopperBindsThePushRegistration() {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("show_guide", true);
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, StoreRun.SERVER.members().createSession(AccountSteps.PHONE));
        EnterActivity activity = StoreRun.launch().get();
        // Consent comes before the wait for the home page, since the SDKs that yield the
        // registration id start only after it.
        StoreRun.agreePrivacy(activity, true);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        assertTrue(StoreRun.waitUntil(() -> JPushInterface.getRegistrationID(activity)
                .equals(PrefsUtil.getString2("registrationId"))));
    }
}
