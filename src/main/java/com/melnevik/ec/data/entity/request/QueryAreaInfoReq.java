/*
 * Holds the id of the parent area whose child areas are requested; it is set once.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Asks for the areas under a parent area.
 */
public class QueryAreaInfoReq {
    private int parentId;

    public QueryAreaInfoReq(int parentId) {
        this.parentId = parentId;
    }
}
