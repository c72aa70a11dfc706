/*
 * A mutable paging pair sent with list requests.
 */
package com.melnevik.ec.data.entity;

/**
 * Paging for list requests: page index from 1 and page size.
 */
public class BasePageReq {
    private int pageIndex;
    private int pageSize;

    /**
     * Leaves both values at 0, so they must be set before the request is sent.
     */
    public BasePageReq() {
    }

    /**
     * Sets both values at once; nothing here checks their ranges.
     */
    public BasePageReq(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
