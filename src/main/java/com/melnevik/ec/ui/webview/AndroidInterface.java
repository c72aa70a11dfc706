/*
 * Bridges page JavaScript to native code. The WebView calls event with a JSON string, and its
 * "action" field selects an Event from the EventManager singleton. That event then runs against
 * the fragment supplied at construction.
 */
package com.melnevik.ec.ui.webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.fragment.web.event.Event;
import com.melnevik.store.core.fragment.web.event.EventManager;

public class AndroidInterface {
    private BaseFragment mFragment;

    public AndroidInterface(BaseFragment fragment) {
        mFragment = fragment;
    }

    /**
     * 根据JSON中的action创建并执行对应事件
     */
    @JavascriptInterface
    public String event(String param) {
        Log.d("jy", "event: " + param);
        JSONObject object = JSON.parseObject(param);
        String action = object.getString("action");
        // The whole original JSON string is passed to execute, not just the action, and the string
        // it returns goes back to the JavaScript caller.
        Event event = EventManager.getInstance().createEvent(action);
        event.setFragment(mFragment);
        return event.execute(param);
    }
}
