/*
 * Handles "TO_LOGIN": if SessionManager reports no logged-in user, the login flow starts from the
 * current fragment; otherwise the call only logs. Both paths return null.
 */
package com.sybelix.customer.yststore.event;

import android.util.Log;

import app.checkout.SessionManager;
import com.melnevik.store.core.fragment.web.event.Event;

public class LoginEvent extends Event {
    @Override
    public String getAction() {
        return "TO_LOGIN";
    }

    @Override
    public String execute(String parameter) {
        Log.d("jy", "LoginEvent execute: " + parameter);
        if (SessionManager.getInstance().isLoggedIn()) {
            Log.d("jy", "LoginEvent is login");
            return null;
        }
        SessionManager.getInstance().startLogin(getFragment());
        return null;
    }
}
