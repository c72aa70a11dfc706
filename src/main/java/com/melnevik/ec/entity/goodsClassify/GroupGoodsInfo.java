/*
 * Adds a main image string, commodityMainImg, to everything inherited from CommodityInfo, with a
 * plain getter and setter.
 */
package com.melnevik.ec.entity.goodsClassify;

import com.melnevik.ec.entity.CommodityInfo;

public class GroupGoodsInfo extends CommodityInfo {
    private String commodityMainImg;

    public String getCommodityMainImg() {
        return commodityMainImg;
    }

    public void setCommodityMainImg(String commodityMainImg) {
        this.commodityMainImg = commodityMainImg;
    }
}
