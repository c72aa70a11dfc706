package com.melnevik.ec.constant;

/**
 * 个人信息相关
 */
public class SexConst {
    /**
     * 未知
     */
    public static final int SEX_UN_KNOW = 0;

    /**
     * 男
     */
    public static final int SEX_MALE = 1;

    /**
     * 女
     */
    public static final int SEX_FEMALE = 2;

}
