/*
 * Launches the store's EnterActivity against StoreRun's local server and checks what the launch
 * shows from the server's answers: the optional and forced update dialogs, the privacy policy
 * dialogs and the default address. Server state is reset once per class and the install is made
 * fresh before each test, so each test publishes the release, session or policy it needs before it
 * launches. shown searches fragment managers recursively for a dialog of a given type that is
 * actually showing, and typeStarted peeks at the MIME type of the next activity the store started.
 * The waits poll because the answers arrive asynchronously.
 */
package com.sybelix.customer.yststore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnevik.ec.dialog.CustomAlertDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog2;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.launcher.LauncherFragment;
import com.melnevik.store.core.global.ConfigKey;

import app.checkout.AddressManager;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the store asks its server on launch: the update check, the privacy policy, the address. */
@RunWith(RobolectricTestRunner.class)
public class StoreNetworkTest {

    @BeforeClass
    public static void server() {
        // Reset once for the class; each test then publishes only what it needs.
        StoreRun.SERVER.reset();
    }

    @Before
    public void fresh() {
        StoreRun.freshInstall();
    }

    @Test
    public void optionalUpdateCanBeDeclinedAndForcedUpdateKeepsTheLauncher() {
        // The second argument is false here and true below, giving the optional and the forced
        // case of the same release.
        StoreRun.SERVER.common().publishRelease("99.0.0", false);
        EnterActivity optional = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> shown(optional.getSupportFragmentManager(), CustomAlertDialog.class) != null));
        // the title and the release's words, then its two buttons side by side
        View update = shown(optional.getSupportFragmentManager(), CustomAlertDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(java.util.List.of(optional.getString(StringIds.update_dialog_title), "Bug fixes and improvements.",
                optional.getString(StringIds.no_toast), optional.getString(StringIds.update_now)), StoreRun.visibleText(update));
        View skip = update.findViewById(ResourceIds.tv_negative);
        // A nonzero width shows the button is laid out, and equal tops place the two buttons in
        // one row.
        assertTrue(skip.getWidth() > 0 && skip.getTop() == update.findViewById(ResourceIds.tv_positive).getTop());
        StoreRun.tapAt(skip);
        // Declining the optional update lets the launch go on to the privacy policy dialog.
        assertTrue(StoreRun.waitUntil(() -> shown(optional.getSupportFragmentManager(), UpdatePrivacyPolicyDialog.class) != null));

        // A fresh install again, so the forced case does not see the choice made in the optional
        // case.
        StoreRun.freshInstall();
        StoreRun.SERVER.common().publishRelease("99.0.0", true);
        EnterActivity forced = StoreRun.launch().get();
        // The update dialog downloads the package at once and hands it to the installer.
        assertTrue(StoreRun.waitUntil(() -> forced.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null
                || "application/vnd.android.package-archive".equals(typeStarted(forced))));
        assertTrue(StoreRun.waitUntil(() -> "application/vnd.android.package-archive".equals(typeStarted(forced))));
        // After a forced update, the launcher stays on top and no privacy dialog is shown.
        assertTrue(StoreRun.top(forced) instanceof LauncherFragment);
        assertEquals(null, shown(forced.getSupportFragmentManager(), UpdatePrivacyPolicyDialog.class));
    }

    @Test
    public void loggedInLaunchLoadsTheDefaultAddressAndANewerPolicyAsksAgain() {
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        // A session created on the server and stored in prefs makes the launch run as a logged-in
        // member.
        String token = StoreRun.SERVER.members().createSession("13800000001");
        PrefsUtil.putStringByEnum(ConfigKey.SESSION, token);
        // Publishing version 2 is what makes the launch show UpdatePrivacyPolicyDialog2.
        StoreRun.SERVER.policy().publish(2, "Privacy policy", "What changed in version 2.");
        // The address is cleared so the wait below sees one set by this launch's load and not left
        // by an earlier test.
        AddressManager.getInstance().clear();

        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> AddressManager.getInstance().getSelectedAddress() != null));
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        assertTrue(StoreRun.waitUntil(() -> shown(activity.getSupportFragmentManager(), UpdatePrivacyPolicyDialog2.class) != null));
        // the new version's title and words first, its Disagree and Agree last, side by side
        View policy = shown(activity.getSupportFragmentManager(), UpdatePrivacyPolicyDialog2.class).getView();
        java.util.List<String> texts = StoreRun.visibleText(policy);
        // The first two visible texts are the policy's title and body; the last two are its
        // buttons.
        assertEquals(java.util.List.of("Privacy policy", "What changed in version 2."), texts.subList(0, 2));
        assertEquals(java.util.List.of(activity.getString(StringIds.not_used), activity.getString(StringIds.agree)),
                texts.subList(texts.size() - 2, texts.size()));
        View agree = policy.findViewById(ResourceIds.tv_positive);
        assertTrue(agree.getWidth() > 0 && agree.getTop() == policy.findViewById(ResourceIds.tv_negative).getTop());
    }

    private static String typeStarted(EnterActivity activity) {
        // peekNextStartedActivity leaves the intent in place, so repeated polls keep seeing the
        // same start.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getType();
    }

    private static DialogFragment shown(FragmentManager manager, Class<? extends DialogFragment> type) {
        // Depth first: a fragment matches only if it has a dialog that is showing, so dialog
        // fragments whose dialog is not yet made are skipped. Otherwise its child managers are
        // searched, and null is returned when nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            DialogFragment child = shown(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
