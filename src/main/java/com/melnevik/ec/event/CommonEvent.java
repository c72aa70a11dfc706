/*
 * Event identified only by its type string.
 */
package com.melnevik.ec.event;

/**
 * A plain event named by type ("mainTab", "address", "delivery"), with an int value where needed.
 */
public class CommonEvent {
    private String type;
    private int intValue;

    /**
     * Leaves intValue at 0, so a value of 0 cannot be told apart from no value.
     */
    public CommonEvent(String type) {
        this.type = type;
    }

    public CommonEvent(String type, int intValue) {
        this.type = type;
        this.intValue = intValue;
    }

    public String getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }
}
