/*
 * Robolectric calls onSetupApplicationState before each test's application is set up. The plugin
 * points the app at this sandbox's StoreRun server, waits for ShopServer to have no answers in
 * progress, and then empties the main looper's queue until it has stayed empty for 150 ms. Both
 * waits share a single 5-second deadline, so a server that never settles delays setup by at most
 * about five seconds and does not fail it.
 */
package com.sybelix.customer.yststore;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Tests share one JVM: a server answer that an earlier test's page was still waiting for can
 * reach the main looper after that test ended, and would then run against the next test's new
 * application. Before each test's application is set up, the store is pointed at the server of
 * this test's sandbox, the shop servers finish what they are answering, and late posts are dropped
 * until the main looper has stayed quiet for a moment.
 */
public final class SettleBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Robolectric loads the tests' classes once per sandbox (one per graphics mode), so each has
        // its own StoreRun server, while the setting the app reads at its start is one for the JVM.
        StoreRun.SERVER.useForApp();
        // Before the first sandbox has a main looper there is nothing left to drain.
        if (Looper.getMainLooper() == null) {
            return;
        }
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        // This one deadline bounds both loops together, not each loop separately.
        long end = System.currentTimeMillis() + 5000;
        while (shopserver.ShopServer.answering() > 0 && System.currentTimeMillis() < end) {
            pause();
        }
        long quietSince = System.currentTimeMillis();
        // A post that arrives 100 ms into a quiet spell resets quietSince, so another full 150 ms
        // of quiet is needed, unless the deadline comes first.
        while (System.currentTimeMillis() - quietSince < 150 && System.currentTimeMillis() < end) {
            if (queue.internalGetSize() > 0) {
                // reset discards the queued messages without running them.
                queue.reset();
                quietSince = System.currentTimeMillis();
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the calling loops still run on until their conditions
            // or the deadline end them.
            Thread.currentThread().interrupt();
        }
    }
}
