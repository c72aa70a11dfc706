/*
 * type is a public, mutable field that listeners read directly.
 */
package com.melnevik.ec.event;

/**
 * A cart change of a given type (1 to 4) for the cart pages.
 */
public class ShoppingCartEvent {
    public int type;

    public ShoppingCartEvent(int type) {
        this.type = type;
    }
}
