/*
 * Carries no data, so a receiver learns only from the event's type.
 */
package com.melnevik.ec.event;

public class ShoppingCartRefreshEvent {
    public ShoppingCartRefreshEvent() {
    }
}
