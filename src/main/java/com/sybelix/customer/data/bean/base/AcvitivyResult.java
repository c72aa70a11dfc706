/*
 * Serializable holder for a theme string, a long sequId, a detail URL string and imag1, each read
 * and written only through plain getters and setters.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class AcvitivyResult implements Serializable {
    /**
     * Declared explicitly, so the serialization identifier does not change when the class is
     * recompiled, and serialized copies stay readable across compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private String activityTheme;
    private long sequId;
    private String detailUrl;
    private String imag1;

    public String getActivityTheme() {
        return activityTheme;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public long getSequId() {
        return sequId;
    }

    public void setSequId(long sequId) {
        this.sequId = sequId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getImag1() {
        return imag1;
    }

    public void setImag1(String imag1) {
        this.imag1 = imag1;
    }

}
