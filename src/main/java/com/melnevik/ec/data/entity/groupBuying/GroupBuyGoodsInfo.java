/*
 * Extends the shared commodity record with group-buying extras: a list of head image strings, an
 * area commodity id and the sale total, all kept as strings and returned exactly as set.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.CommodityInfo;

import java.util.List;

public class GroupBuyGoodsInfo extends CommodityInfo {
    /**
     * Null until set; the getter hands out the stored list itself, so edits through it change this
     * object.
     */
    private List<String> headImgList;
    private String areaCommodityId;
    private String saleTotalAmount;

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public List<String> getHeadImgList() {
        return headImgList;
    }

    public String getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public void setHeadImgList(List<String> headImgList) {
        this.headImgList = headImgList;
    }

    public void setSaleTotalAmount(String saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }
}
