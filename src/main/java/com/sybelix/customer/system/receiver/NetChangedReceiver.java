/*
 * Listens for connectivity-change broadcasts, sorts the active network into a code, and sends that
 * code to the shopping-cart screen's static handler as a message with what = 2. The code in arg1
 * is 0 when no network is available, 1 for wifi, 2 for mobile and 3 for any other type. A counter
 * field drops further broadcasts on this instance until a delayed runnable reopens the gate three
 * seconds after one is handled.
 */
package com.sybelix.customer.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.torbeno.android.agnetty.utils.LogUtil;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;

/**
 * 网络连接的广播接收
 */
public class NetChangedReceiver extends BroadcastReceiver {

    private ConnectivityManager connectivityManager;
    private NetworkInfo info;

    /**
     * Gate for duplicate broadcasts: a broadcast is handled only while this is 0. It is set to 1
     * on entry and put back to 0 by the delayed runnable below, so repeats on the same instance
     * within three seconds are ignored.
     */
    private int processing = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 过滤可能的重复播放
        if (processing == 0 && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            processing++;

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, and it takes the same path as
            // an unavailable one, sending arg1 = 0.
            if (info != null && info.isAvailable()) {
                // 网络可用
                String name = info.getTypeName();
                // The type name is matched ignoring case, so "WIFI" gives 1 and "MOBILE" gives 2;
                // any other name, such as an ethernet type, falls to 3.
                int type = 0;
                if ("wifi".equalsIgnoreCase(name)) {
                    type = 1;
                } else if ("mobile".equalsIgnoreCase(name)) {
                    type = 2;
                } else {
                    type = 3;
                }
                LogUtil.d("当前网络名称：" + name);
                // The handler is a static field on the fragment and may be null when that screen
                // is not alive; in that case the message is silently dropped.
                if (null != ShoppingCarFragment.mHandler) {
                    Message message = ShoppingCarFragment.mHandler.obtainMessage();
                    message.what = 2;
                    message.arg1 = type;
                    ShoppingCarFragment.mHandler.sendMessage(message);
                }
            } else {
                // 网络不可用
                LogUtil.d("没有可用网络");
                if (null != ShoppingCarFragment.mHandler) {
                    Message message = ShoppingCarFragment.mHandler.obtainMessage();
                    message.what = 2;
                    message.arg1 = 0;
                    ShoppingCarFragment.mHandler.sendMessage(message);
                }
            }

            // 3s后解除过滤
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    processing = 0;
                }
            }, 3000);
        }
    }
}
