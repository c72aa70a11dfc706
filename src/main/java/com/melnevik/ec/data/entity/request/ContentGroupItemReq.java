/*
 * Only forwards a page index and a page size to BasePageReq, and adds no fields of its own.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

public class ContentGroupItemReq extends BasePageReq {

    public ContentGroupItemReq(int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
    }
}
