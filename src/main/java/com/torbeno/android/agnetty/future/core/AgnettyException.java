/*
 * An exception that carries an integer error code beside its message; the code is set at
 * construction and can be changed later through setCode.
 */
package com.torbeno.android.agnetty.future.core;

/**
 * 包装异常，并可附带错误码
 */
public class AgnettyException extends Exception {

    public static final int CODE_NET_EXCEPTION  = -98;
    public static final int CODE_NET_UNAVAILABLE = -99;
    public static final int CODE_UNKNOWN         = -100;

    private int             mCode;

    public AgnettyException(String detailMessage, int code) {
        super(detailMessage);
        mCode = code;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

}
