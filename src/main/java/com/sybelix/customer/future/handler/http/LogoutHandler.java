/*
 * Skips the envelope check entirely. onDecode only logs the body and returns true, the value the
 * base onDecode returns on failure. onHandle does nothing, so no result or exception is committed
 * here.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;
import com.torbeno.android.agnetty.utils.LogUtil;

public class LogoutHandler extends OuerHttpHandler {
    public LogoutHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {

    }

    @Override
    public boolean onDecode(HttpEvent event) throws Exception {
        String json = new String((byte[])event.getData(), "UTF-8");
        LogUtil.i(event.getFuture().getName() + " onDecode: " + json);
        return true;
    }
}
