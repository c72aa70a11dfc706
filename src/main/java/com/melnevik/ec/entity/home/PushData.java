package com.melnevik.ec.entity.home;

/**
 * 首页推送内容
 */
public class PushData extends BaseData{
}
