package com.melnevik.store.core.fragment.web.event;

/**
 * getAction is the key an event is registered under in EventManager.
 */
public interface IEvent {
    /**
     * 获取事件的接口
     * @return action
     */
    String getAction();

    /**
     * 执行事件的接口
     * @param params 参数
     */
    String execute(String params);
}
