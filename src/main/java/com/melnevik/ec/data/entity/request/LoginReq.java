package com.melnevik.ec.data.entity.request;

/**
 * Body of the buying account's login check.
 */
public class LoginReq {
}
