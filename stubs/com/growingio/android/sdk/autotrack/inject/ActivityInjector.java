// Stand-in for the GrowingIO analytics SDK's ActivityInjector (not served): records nothing.
package com.growingio.android.sdk.autotrack.inject;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void onActivityNewIntent(Activity activity, Intent intent) {
    }

    public static void menuItemOnOptionsItemSelected(Activity activity, MenuItem item) {
    }
}
