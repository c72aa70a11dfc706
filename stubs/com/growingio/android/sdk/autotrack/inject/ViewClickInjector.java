// Stand-in for the GrowingIO analytics SDK's ViewClickInjector (not served): records nothing.
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * These hooks record nothing; GrowingIO's real ones track clicks and checks.
 */
public final class ViewClickInjector {
    private ViewClickInjector() {
    }

    public static void viewOnClick(Object listener, View view) {
    }

    public static void compoundButtonOnChecked(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void radioGroupOnChecked(Object listener, RadioGroup group, int checkedId) {
    }
}
