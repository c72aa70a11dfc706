/*
 * Paged search request that adds package-private district id and search text fields.
 */
package com.melnevik.ec.entity.request;

import com.melnevik.ec.entity.BasePageReq;

public class SearchReq  extends BasePageReq {
    String districtId;     //	片区ID
    String name;	// 搜索文本
}
