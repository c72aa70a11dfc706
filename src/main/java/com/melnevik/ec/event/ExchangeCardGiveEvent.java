/*
 * Carries the tag that tells listeners which card action happened; it is set once.
 */
package com.melnevik.ec.event;

/**
 * Posted after an exchange card was given or used; tag says which.
 */
public class ExchangeCardGiveEvent {
    private String tag;

    public ExchangeCardGiveEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
