package com.sybelix.customer.yststore.event;

import base.AppContext;
import event.BaseEvent;

public class TokenEvent extends BaseEvent {

    @Override
    public String getAction() {
        return "H5_LOGIN";
    }

    @Override
    public String execute(String parameter) {
        return AppContext.getToken();
    }
}
