/*
 * Common base for tappable home entries, holding how an entry opens (openType) and with what
 * settings (openParam).
 */
package com.melnevik.ec.data.entity.home;

import java.io.Serializable;

/**
 * Because this base is Serializable, every subclass is serializable too. Its OpenParamData field
 * must stay Serializable for that to hold.
 */
public abstract class BaseData implements Serializable {
    private String openType;
    private OpenParamData openParam;

    public OpenParamData getOpenParam() {
        return openParam;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenParam(OpenParamData openParam) {
        this.openParam = openParam;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }
}
