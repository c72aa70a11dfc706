/*
 * Robolectric tests drive the customer app from its launcher to the main tab page against the
 * shared test server area. They check the splash delay, the upgrade check and its stored answer,
 * the agreement page, the tab bar's layout and the download and install an offered upgrade leads
 * to. The looper runs in paused mode, so nothing on the main thread moves unless a test advances
 * it. The helpers waitUntil and visibleText are static and package-visible, and
 * CustomerUserCentreTest uses them too.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.AheckAgreementActivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.SplashActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.customer.CustomerArea;

/**
 * Native graphics let root.draw paint real pixels for the screenshot below; the two RealTabHost
 * shadows stand in for the tab host classes.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35, shadows = {RealTabHost.Host.class, RealTabHost.Spec.class})
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerStartTest {

    // Server area shared by both tests; each test resets it first, so recorded calls and an
    // offered version from the other test do not carry over.
    static CustomerArea area;

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        area = CustomerRun.AREA;
    }

    // Polls for up to 15 s of wall-clock time. Each round advances the paused main looper's clock
    // by 100 ms, checks the condition, then sleeps 20 ms of real time so server replies on other
    // threads can arrive. A timeout returns false rather than throwing, so callers wrap it in
    // assertTrue.
    static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    // Collects texts depth-first in child order, so a row's label comes before its value. Buttons
    // are TextViews too, so their labels count.
    static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden parent
        // prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void splashWaitsThenTabsOpenAndUpgradeIsChecked() throws Exception {
        area.reset();
        // The customer program's own manifest: its application, and SplashActivity as launcher.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OuerApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // With nothing started after 1000 ms and MainTabActivity started after a further 600 ms,
        // the splash delay must fall between 1000 and 1600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        // while it waits, the splash shows the program's name
        assertEquals(List.of(splash.get().getString(R.string.app_name)), visibleText(splash.get().getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class, next).setup();
        // Built from the splash's own intent, so the tab page starts as it does after the splash;
        // the server records each path it is asked for.
        assertTrue(waitUntil(() -> area.calls().contains("freshshop/system/checkUpgrade")));
        // The answer (no newer version) is stored by the tab page.
        assertTrue(waitUntil(() -> OuerApplication.getInstance().getPreferences().getInt("UPCODE_ACTION1", -1) == 0));
        AheckAgreementActivity agreement = CustomerRun.open(AheckAgreementActivity.class, CustomerRun.next(tabs.get(), AheckAgreementActivity.class));
        assertTrue(((TextView) agreement.findViewById(R.id.about_id_content)).getText().toString().contains("请妥善保管您的账号和密码"));
        View root = tabs.get().getWindow().getDecorView();
        System.out.println("MainTab shows: " + visibleText(root));
        // Bitmap.createBitmap throws on a width or height of 0, so an unlaid-out decor view still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder is absent.
        try (FileOutputStream out = new FileOutputStream("target/customer.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the tab bar under the page: Home, Cart and Me side by side; a tap at Cart shows the cart
        android.widget.TabWidget bar = tabs.get().findViewById(android.R.id.tabs);
        assertEquals(List.of("Home", "Cart", "Me"), visibleText(bar));
        // The first tab ending at or before the second one starts means side by side; the bar's
        // bottom equal to the host's height means the bar sits at the bottom.
        assertTrue(bar.getChildTabViewAt(0).getRight() <= bar.getChildTabViewAt(1).getLeft()
                && bar.getBottom() == tabs.get().findViewById(android.R.id.tabhost).getHeight());
        // tapAt sends a real down and up at the tab's middle through the root view, so this also
        // checks that hit-testing reaches the Cart tab.
        com.sybelix.customer.yststore.StoreRun.tapAt(bar.getChildTabViewAt(1));
        assertTrue(waitUntil(() -> tabs.get().getSupportFragmentManager().findFragmentByTag("shop") != null
                && tabs.get().getSupportFragmentManager().findFragmentByTag("shop").isVisible()));
    }

    @Test
    public void offeredUpgradeDownloadsAndStartsTheInstall() throws Exception {
        area.reset();
        // After the reset the server offers 1.1.0, so the tab page shows an upgrade dialog instead
        // of storing "no newer version".
        area.setLatestVersion("1.1.0", false);
        try {
            Robolectric.buildActivity(MainTabActivity.class).setup();
            assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(visibleText(offer).contains("更新内容为:\n新版本 1.1.0"));
            assertTrue(visibleText(offer).contains("New version available"));
            CustomerAddressTest.text(offer, OuerApplication.getInstance().getString(R.string.common_confirm)).performClick();
            List<Intent> started = new ArrayList<>();
            assertTrue(waitUntil(() -> {
                // getNextStartedActivity removes one intent per call. The loop therefore drains
                // every queued start on each poll into started, so an install intent queued behind
                // other starts is not lost between polls.
                for (Intent i; (i = shadowOf(OuerApplication.getInstance()).getNextStartedActivity()) != null; ) {
                    started.add(i);
                }
                return started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())
                        && "application/vnd.android.package-archive".equals(i.getType()));
            }));
            Intent install = started.stream().filter(i -> "application/vnd.android.package-archive".equals(i.getType())).findFirst().get();
            // The installer gets a content URI with a read grant. Opening it through the resolver
            // and reading one byte shows the downloaded file is reachable and not empty.
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream apk = OuerApplication.getInstance().getContentResolver().openInputStream(install.getData())) {
                assertTrue(apk.read() != -1);
            }
        } finally {
            // Reset again so tests run later do not find a newer version on offer.
            area.reset();
        }
    }
}
