package com.melnevik.ec.data.entity.request;

/**
 * 分享接口请求实体类
 */
public class ShareReq {
    private String shareContent;//分享内容
    private int shareType;//分享类型

    /**
     * The argument order is type then content, the reverse of the field order.
     */
    public ShareReq(int shareType,String shareContent) {
        this.shareType = shareType;
        this.shareContent = shareContent;
    }
}
