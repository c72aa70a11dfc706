/*
 * Lets an item report its span size as an int.
 */
package com.melnevik.ec.listener;

public interface ISpanSize {
    public int getSpanSize();
}
