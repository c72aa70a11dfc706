package com.melnevik.ec.data.entity.request;

/**
 * Body of the buying account's forgotten-password call.
 */
public class ForgetPwdReq {
}
