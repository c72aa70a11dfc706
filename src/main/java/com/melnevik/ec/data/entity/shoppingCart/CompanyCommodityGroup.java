/*
 * A group of CommodityInfoBean items tagged with a group type for a multi-item list.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CompanyCommodityGroup implements MultiItemEntity {

    private List<CommodityInfoBean> commodityList;
    private int groupType;

    public List<CommodityInfoBean> getCommodityList() {
        return commodityList;
    }

    public int getGroupType() {
        return groupType;
    }

    @Override
    public int getItemType() {
        if (groupType == 1){
            return 1;
        } else if (groupType == 2){
            return 2;
        }
        return 1;
    }



    public void setCommodityList(List<CommodityInfoBean> commodityList) {
        this.commodityList = commodityList;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
