package com.melnevik.ec.constant;

/**
 * 分享相关。
 */
public class ShareConst {
    /**
     * 分享入口位置 - 首页
     */
    public static final int FROM_HOME = 1;
    /**
     * 分享入口位置 - 详情页
     */
    public static final int FROM_GOODS_DETAIL = 2;
    /**
     * 分享入口位置 - H5
     */
    public static final int FROM_H5 = 3;
}
