package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.BasePageReq;

/**
 * A page of card purchase records.
 */
public class PurchaseRecordsReq extends BasePageReq {
}
