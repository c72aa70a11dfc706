package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company cart call.
 */
public class ShopCartReq {
}
