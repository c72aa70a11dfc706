/*
 * Bean holding one image URL string with plain get and set access.
 */
package com.melnevik.ec.entity;

public class ImgData {
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
