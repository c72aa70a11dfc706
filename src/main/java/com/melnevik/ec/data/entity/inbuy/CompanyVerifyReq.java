package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company e-mail code calls.
 */
public class CompanyVerifyReq {
}
