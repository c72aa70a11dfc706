// Stand-in for the GrowingIO analytics SDK's DialogInjector (not served): records nothing.
package com.growingio.android.sdk.autotrack.inject;

import android.content.DialogInterface;

public final class DialogInjector {
    private DialogInjector() {
    }

    public static void dialogOnClick(Object listener, DialogInterface dialog, int which) {
    }
}
