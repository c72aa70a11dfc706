/*
 * The cover image url and the width and height of a floor video; both sizes are 0 if never set.
 */
package com.melnevik.ec.data.entity;

import com.melnevik.ec.data.entity.home.BaseData;

/**
 * A video of a home floor: cover image and size; where it plays from comes from BaseData.
 */
public class VideoData extends BaseData {
    private String imgUrl;
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
