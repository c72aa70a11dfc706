// Stand-in for the Agricultural Bank of China app caller (not served): a plain stand-in. The bank's
// app is never there, so it is reported unavailable and nothing is started (unpaid).
package com.example.caller;

import android.content.Context;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String appId, String callbackId, String method, String info) {
    }
}
