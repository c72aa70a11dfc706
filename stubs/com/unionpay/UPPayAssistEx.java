// Stand-in for the UnionPay payment SDK (not served): a plain stand-in. Without the UnionPay app
// startPay starts nothing; with it, it hands the payment to that app for a result, which only the
// app (in a test, the test) answers; the order stays unpaid until then.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;
    public static final int PLUGIN_VALID = 0;
    static final String UNION_PAY_APP = "com.unionpay";

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        try {
            context.getPackageManager().getPackageInfo(UNION_PAY_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return PLUGIN_NOT_FOUND;
        }
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent().setPackage(UNION_PAY_APP).putExtra("tn", tn).putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, 10);
        return PLUGIN_VALID;
    }
}
