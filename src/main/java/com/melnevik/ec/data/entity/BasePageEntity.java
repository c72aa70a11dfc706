/*
 * Holds only the total page count, which is 0 when never set.
 */
package com.melnevik.ec.data.entity;

/**
 * Paged response: the page count.
 */
public class BasePageEntity {
    private int pageTotal;

    public int getPageTotal() {
        return pageTotal;
    }
}
