package com.sybelix.customer.future.base;

/**
 * A failure the backend answered with: its message and error code (e.g. NEED_LOGIN).
 */
public class OuerException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String mErrorCode;

    public OuerException(String message, String errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
