/*
 * JavaScript bridge that turns each call from the page into a registered Event bound to the owning
 * WebFragment. It returns that event's result string to the page.
 */
package com.melnevik.store.core.fragment.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.melnevik.store.core.fragment.web.event.Event;
import com.melnevik.store.core.fragment.web.event.EventManager;

final class YstWebInterface {
    private final WebFragment mFragment;

    private YstWebInterface(WebFragment fragment) {
        mFragment = fragment;
    }

    static YstWebInterface create(WebFragment fragment) {
        return new YstWebInterface(fragment);
    }

    @JavascriptInterface
    public String event(String params) {
        Log.d("jy", "event: "+params);
        // params must be a JSON object. Its "action" field picks the event from EventManager, and
        // the full unparsed string is then passed on to execute.
        final String action = JSON.parseObject(params).getString("action");
        final Event event = EventManager.getInstance().createEvent(action);
        event.setFragment(mFragment);
        return event.execute(params);
    }
}
