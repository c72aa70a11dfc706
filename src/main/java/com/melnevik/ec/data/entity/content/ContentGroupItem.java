/*
 * Carries one content group entry: a main image, a title, and an open type String paired with an
 * OpenParamData, each stored and returned as set. Unlike ContentDetail.Module it is not a
 * MultiItemEntity, so it has no item type of its own.
 */
package com.melnevik.ec.data.entity.content;

import com.melnevik.ec.data.entity.home.OpenParamData;

public class ContentGroupItem {
    private String mainImg;
    private String title;
    private String openType;
    private OpenParamData openParam;

    public String getMainImg() {
        return mainImg;
    }

    public OpenParamData getOpenParam() {
        return openParam;
    }

    public String getOpenType() {
        return openType;
    }

    public String getTitle() {
        return title;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setOpenParam(OpenParamData openParam) {
        this.openParam = openParam;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
