package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company home list call.
 */
public class HomeListReq {
}
