/*
 * Handles "H5_LOGIN" by returning AppContext's current token as the event result, where the other
 * handlers return null.
 */
package com.sybelix.customer.yststore.event;

import app.core.AppContext;
import com.melnevik.store.core.fragment.web.event.Event;

public class TokenEvent extends Event {

    @Override
    public String getAction() {
        return "H5_LOGIN";
    }

    @Override
    public String execute(String parameter) {
        return AppContext.getToken();
    }
}
