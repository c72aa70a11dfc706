/*
 * Holds one plugin's descriptive strings and a disabled flag as a serializable bean. Getters and
 * setters store and return values without any checks, so every field stays null, or false for
 * disabled, until a caller sets it. Nothing here links the fields to each other.
 */
package com.torbeno.android.agnetty.plugin.bean;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class PluginInfo implements Serializable {
    /**
     * A fixed version id. Changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String packageName;
    private String name;
    private String logo;
    private String desc;
    private String stubClass;
    private String version;
    private String apkUrl;
    private String md5;
    /**
     * Defaults to false, so a new bean counts as enabled until setDisabled(true).
     */
    private boolean disabled;
    /**
     * Stored independently of fileName. The bean does not keep the two consistent.
     */
    private String filePath;
    private String fileName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStubClass() {
        return stubClass;
    }

    public void setStubClass(String stubClass) {
        this.stubClass = stubClass;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
