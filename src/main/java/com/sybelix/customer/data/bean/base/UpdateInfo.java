/*
 * Bundles an update code, version text, version string, version URL and an md5 string, as set by
 * callers. The bean only stores them: it computes no checksum, compares no versions and fetches
 * nothing.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int updateCode;
    private String versionContent;
    private String versionUrl;
    private String version;
    private String md5;

    public int getUpdateCode() {
        return updateCode;
    }

    public void setUpdateCode(int updateCode) {
        this.updateCode = updateCode;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

}
