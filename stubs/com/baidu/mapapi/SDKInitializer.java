// Stand-in for the Baidu map SDK (not served): initialisation does nothing; no native library is
// loaded and nothing goes to the network.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
