package com.sybelix.customer.data.cache;

import java.lang.reflect.Type;

/**
 * etc:持久化缓存工具接口(简单的key-value存储，超时机制不完善..你懂的)
 *
 * @param <T>
 */
public interface Cache<T> {
    /**
     * etc:缓存对象示例实现(没做复杂的缓存同步处理)
     *
     * @param key
     * @param obj
     */
    void save(String key, T obj);


    /**
     * etc:缓存对象--设置超时时间--单位(ms)，注意超时后不一定会被清理掉..但是不影响取数据时候的判断，如果需要清理需要调用应该手动清理
     *
     * @param key
     * @param obj
     * @param expired--该时间为utc时间的毫秒表示，获取到的时候需要用系统时间和expired时间比较
     */
    void save(String key, T obj, long expired);
    /**
     * etc:获取T对象(没做过多处理)
     *
     * @param key
     * @param clazz
     * @return
     */
    T get(String key, Class<T> clazz);

    /**
     * etc:获取T对象(没做过多处理)
     *
     * @param key
     * @param type--类型
     * @return
     */
    T get(String key, Type type);

    /**
     * etc:清理缓存
     *
     * @param key
     */
    void clear(String key);
}
