/*
 * Extends CommodityInfo with an area commodity id, a sales total kept as a string, and a list of
 * head image strings, each with plain accessors.
 */
package com.melnevik.ec.entity.groupBuying;

import com.melnevik.ec.entity.CommodityInfo;

import java.util.List;

public class GroupBuyGoodsInfo extends CommodityInfo {

    private String areaCommodityId;
    private String saleTotalAmount;

    /**
     * The setter stores the given list reference, so later changes by the caller show through
     * getHeadImgList, and null is kept as is.
     */
    private List<String> headImgList;


    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }


    public String getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(String saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public List<String> getHeadImgList() {
        return headImgList;
    }

    public void setHeadImgList(List<String> headImgList) {
        this.headImgList = headImgList;
    }
}
