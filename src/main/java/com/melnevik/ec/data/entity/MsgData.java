/*
 * Bean holding a single message string with plain get and set access.
 */
package com.melnevik.ec.data.entity;

public class MsgData {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
