/*
 * Holds one image address string with a getter and setter; the field is package-private.
 */
package com.melnevik.ec.data.entity;

public class ImgData {
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
