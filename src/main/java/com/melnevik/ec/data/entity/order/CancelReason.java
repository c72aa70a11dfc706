package com.melnevik.ec.data.entity.order;

/**
 * A reason to pick (cancel, refund, receive status): its code and text.
 */
public class CancelReason {
    private int code;
    private String desc;

    public CancelReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
