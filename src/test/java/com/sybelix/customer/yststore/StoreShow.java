/*
 * Launches the store once, with native graphics and logs sent to standard output. It waits for the
 * first dialog, prints the top page, that page's child fragments and the screen's texts, then
 * saves a screenshot of the activity's window.
 */
package com.sybelix.customer.yststore;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the store from its first screen, with the text it shows printed
 * and a screenshot in target/store.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreShow {

    @org.junit.BeforeClass
    public static void server() {
        StoreRun.SERVER.reset();
    }

    @Test
    public void show() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        EnterActivity activity = StoreRun.launch().get();
        // The wait's result is ignored, so the output and picture are made even when no dialog
        // appears.
        StoreRun.waitUntil(() -> !StoreRun.dialogViews(activity.getSupportFragmentManager()).isEmpty());
        View root = activity.getWindow().getDecorView();
        System.out.println("Top page: " + StoreRun.top(activity) + " children " + StoreRun.top(activity).getChildFragmentManager().getFragments());
        System.out.println("Screen shows: " + StoreRun.screenText(activity));
        StoreRun.screenshot(root, "target/store.png");
    }
}
