/*
 * Holds one picture entry for a home section: an element id, an image address and a display name.
 * It also inherits the open type and open parameters from BaseData.
 */
package com.melnevik.ec.data.entity.home;

public class BannerData extends BaseData {
    private String elementId;
    private String imgUrl;
    private String name;

    public String getElementId() {
        return elementId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
