// Stand-in for the UnionPay payment SDK (not served): a plain stand-in. The UnionPay payment app is
// not there, so startPay starts nothing and the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
