/*
 * Mutable Serializable holder for four update values, an int strategy and three strings, with
 * plain getters and setters and a toString for logging; nothing checks or derives any value.
 */
package com.melnevik.ec.data.entity.update;

import java.io.Serializable;

public class UpdateInfo
        implements Serializable {

    private int strategy;

    private String filePath;

    private String remark;

    private String md5;

    public String getFilePath() {
        return filePath;
    }

    public String getMd5() {
        return md5;
    }

    public String getRemark() {
        return remark;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null'; strategy
        // prints 0 until it is set.
        return "UpdateInfo{" +
                "strategy=" + strategy +
                ", filePath='" + filePath + '\'' +
                ", remark='" + remark + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
