/*
 * Binds an address and a user to a card-info record; all three ids are set once in the
 * constructor, and the class declares no accessors.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 游城一卡通赠送时设置收货地址
 */
public class CardGiftAddressReq {

    private String addressId; // 地址id
    private String userId; // 用户id
    private String cardInfoId; // 通用卡购试用户信息id

    public CardGiftAddressReq(String cardInfoId, String addressId, String userId) {
        this.cardInfoId = cardInfoId;
        this.addressId = addressId;
        this.userId = userId;
    }
}
