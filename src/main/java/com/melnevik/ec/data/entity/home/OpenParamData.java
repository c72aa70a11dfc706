/*
 * Settings for opening an entry: target ids, content group details, title and description, a url,
 * size, a login requirement and wx fields. Instances hang off BaseData.openParam, and every field
 * is set and read through a plain getter and setter.
 */
package com.melnevik.ec.data.entity.home;

import java.io.Serializable;

public class OpenParamData implements Serializable {
    private String commodityId;
    private int commodityType;
    private String contentDetailId;
    /**
     * Starts true in both constructors and changes only through setUseDefaultParam.
     */
    private boolean useDefaultParam = true;
    private String contentGroupId;
    private String contentGroupName;
    private String description;

    /**
     * Left at 0 when never set.
     */
    private int groupId;

    /**
     * height and width are plain ints with no unit or range check. Both stay 0 unless set.
     */
    private int height;

    /**
     * Starts false, so an entry does not require login unless this is set.
     */
    private boolean needLogin;

    private String openActivityId;
    private String openActivityName;
    private String title;
    private String url;
    private int width;
    /**
     * wxGhId and wxPath are stored and returned unchanged, with no checks.
     */
    private String wxGhId;
    private String wxPath;

    /**
     * Leaves every field at its default: null strings, 0 ints, needLogin false and useDefaultParam
     * true.
     */
    public OpenParamData() {

    }

    /**
     * Sets only the url. Every other field keeps the same defaults as the no-arg constructor,
     * including useDefaultParam true.
     */
    public OpenParamData(String url) {
        this.url = url;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getContentDetailId() {
        return contentDetailId;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public String getContentGroupName() {
        return contentGroupName;
    }

    public String getDescription() {
        return description;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHeight() {
        return height;
    }

    public String getOpenActivityId() {
        return openActivityId;
    }

    public String getOpenActivityName() {
        return openActivityName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public String getWxGhId() {
        return wxGhId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isUseDefaultParam() {
        return useDefaultParam;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setContentDetailId(String contentDetailId) {
        this.contentDetailId = contentDetailId;
    }

    public void setContentGroupId(String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    public void setContentGroupName(String contentGroupName) {
        this.contentGroupName = contentGroupName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOpenActivityId(String openActivityId) {
        this.openActivityId = openActivityId;
    }

    public void setOpenActivityName(String openActivityName) {
        this.openActivityName = openActivityName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseDefaultParam(boolean useDefaultParam) {
        this.useDefaultParam = useDefaultParam;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWxGhId(String wxGhId) {
        this.wxGhId = wxGhId;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    @Override
    public String toString() {
        // Prints only url, groupId and needLogin, so two instances that differ in other fields can
        // print the same text.
        return "OpenParamData{" +
                "url='" + url + '\'' +
                ", groupId=" + groupId +
                ", needLogin=" + needLogin +
                '}';
    }
}
