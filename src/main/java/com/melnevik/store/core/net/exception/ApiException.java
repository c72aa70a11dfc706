/*
 * Unchecked, so it can be thrown from inside an Rx map function and reach the subscriber's onError
 * carrying the server's code.
 */
package com.melnevik.store.core.net.exception;

/**
 * A result the server marked as failed: its code and message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
