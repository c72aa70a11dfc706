/*
 * Holds a single constant appType of 1, fixed for every instance.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 阿里服务请求体
 */
public class AliServiceReq {

    private final int appType = 1;

    public AliServiceReq() {
    }
}
