package com.melnevik.ec.constant;

/**
 * Three error kinds, plus EMPTY for no data without an error.
 */
public enum EmptyEnum {
    ERROR_NETWORK,//网络错误
    ERROR_SYSTEM,//系统错误
    ERROR_ORDER,//订单错误
    EMPTY;//空状态
}
