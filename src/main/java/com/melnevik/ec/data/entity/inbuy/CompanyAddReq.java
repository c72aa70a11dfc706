package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the potential-company call.
 */
public class CompanyAddReq {
}
