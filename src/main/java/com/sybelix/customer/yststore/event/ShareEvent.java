/*
 * Handles "SET_SHARE_INFO": a ShareData parsed from the payload's "params" goes to the hosting
 * fragment's share method, but only for a logged-in user.
 */
package com.sybelix.customer.yststore.event;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.ui.fragment.AgentWebFragment;

import app.checkout.SessionManager;
import com.melnevik.store.core.fragment.web.event.Event;

public class ShareEvent extends Event {
    @Override
    public String getAction() {
        return "SET_SHARE_INFO";
    }

    @Override
    public String execute(String s) {
        Log.d("jy", "ShareEvent execute: " + s);
        ShareData data = JSON.parseObject(s).getObject("params", ShareData.class);
        if (null != data && SessionManager.getInstance().isLoggedIn()) {
            ((AgentWebFragment)getFragment()).share(data);
        }
        return null;
    }
}
