/*
 * Collects client settings into one w0.Config and turns it into a Client. The constructor creates
 * the config and stores the context and listener. Each setter writes one field or a group of
 * fields and returns the same builder, so calls chain in any order before build. Setters do no
 * checking, so values such as negative retries or timeouts are stored as given.
 */
package app.config;

import android.content.Context;

import x0.Listener;

import z0.Client;

/**
 * 参数构造类
 */
public class ConfigBuilder {
    /**
     * The single config that every setter writes and build hands over; it is never replaced after
     * construction.
     */
    private w0.Config config;

    public ConfigBuilder(Context context, Listener listener) {
        config = new w0.Config(2);
        config.context = context;
        config.listener = listener;
    }

    /**
     * Each call passes the same config instance, so two Clients built from one builder receive the
     * same object.
     */
    public Client build() {
        return new Client(config);
    }

    /**
     * 是否使用缓存
     */
    public ConfigBuilder setCacheEnabled(boolean value) {
        config.cacheEnabled = value;
        return this;
    }

    /**
     * 发送失败是否重试
     */
    public ConfigBuilder setRetryOnFail(boolean value) {
        config.retryOnFail = value;
        return this;
    }

    /**
     * 是否开启日志
     */
    public ConfigBuilder setLogEnabled(boolean value) {
        config.logEnabled = value;
        return this;
    }

    /**
     * 设置发送失败重试次数
     */
    public ConfigBuilder setMaxRetries(int value) {
        config.maxRetries = value;
        return this;
    }

    /**
     * 超时时间
     */
    public ConfigBuilder setTimeoutSeconds(int value) {
        config.timeoutSeconds = value;
        return this;
    }

    /**
     * 设置点位数据后端接口
     *
     * @param historyUrl         历史位置点位点集
     * @param empiricaUrl        经验位置点位点集
     * @param traceUrl           跟踪位置点位点集
     * @param triggeredUrl       触发位置点位点集
     * @param triggeredListUrl   获取触发故障列表
     * @param triggeredSingleUrl 触发单条位置点集
     */
    public ConfigBuilder setEndpoints(String historyUrl, String empiricaUrl, String traceUrl, String triggeredUrl, String triggeredListUrl, String triggeredSingleUrl) {
        config.historyUrl = historyUrl;
        // The empiricaUrl parameter lands in empiricalUrl; all six arguments are Strings, so their
        // position is the only thing tying each one to its field.
        config.empiricalUrl = empiricaUrl;
        config.traceUrl = traceUrl;
        config.triggeredUrl = triggeredUrl;
        config.triggeredListUrl = triggeredListUrl;
        config.triggeredSingleUrl = triggeredSingleUrl;
        return this;
    }

    /**
     * 自定义数据处理
     */
    public ConfigBuilder setHandler(int type, x0.DataHandler handler) {
        config.handlerType = type;
        config.handler = handler;
        return this;
    }

    /**
     * 设置缩放比例
     */
    public ConfigBuilder setScale(float value) {
        config.scale = value;
        return this;
    }

    /**
     * 设置最大图片宽
     */
    public ConfigBuilder setMaxWidth(int value) {
        config.maxWidth = value;
        return this;
    }

    /**
     * 设置最大图片高度
     */
    public ConfigBuilder setMaxHeight(int value) {
        config.maxHeight = value;
        return this;
    }

    /**
     * 设置功能开关
     */
    public ConfigBuilder setFlags(boolean[] value) {
        // The caller's array is stored by reference, so changing it afterwards changes what config
        // holds.
        config.flags = value;
        return this;
    }
}
