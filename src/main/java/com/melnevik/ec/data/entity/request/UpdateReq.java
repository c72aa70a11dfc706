/*
 * Mutable bean of three strings, with a toString that prints each field in quotes.
 */
package com.melnevik.ec.data.entity.request;

public class UpdateReq {
    private String system;
    private String version;
    private String appName;


    public String getAppName() {
        return appName;
    }

    public String getSystem() {
        return system;
    }

    public String getVersion() {
        return version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Each field is wrapped in single quotes, and a null prints as the text null. For example,
     * system "android", version "1.2" and no appName give UpdateReq{system='android',
     * version='1.2', appName='null'}.
     */
    @Override
    public String toString() {
        return "UpdateReq{" +
                "system='" + system + '\'' +
                ", version='" + version + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
