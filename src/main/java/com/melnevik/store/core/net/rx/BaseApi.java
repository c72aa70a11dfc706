package com.melnevik.store.core.net.rx;

/**
 * @Description 封装接口基类
 */

public interface BaseApi {
}
