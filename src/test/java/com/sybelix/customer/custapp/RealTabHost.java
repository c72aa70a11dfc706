/*
 * Holds two shadows that add no behaviour of their own, for tests that name them in @Config.
 */
package com.sybelix.customer.custapp;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow adds each tab's indicator to the TabHost itself, laid over the
 * page, and keeps it out of the TabWidget. These shadows, named in a test's @Config, leave TabHost
 * and TabSpec to run as on a device, so the tab bar is drawn and tapped where a user sees it.
 */
public final class RealTabHost {

    /**
     * Never instantiated; the class only groups the two shadows.
     */
    private RealTabHost() {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
