/*
 * Identifies one address to delete by its Long id and the owning user's id; both stay null until
 * their setters run.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 删除收货地址请求体
 */
public class DeleteAddressReq {

    private Long addressId; // 送货地址id
    private String userId; // 用户id

    public Long getAddressId() {
        return addressId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
