/*
 * A cart group of goods with optional activity details, exposed to a multi-item list adapter
 * through getItemType.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;

import java.util.List;

public class CommodityGroup implements MultiItemEntity {

    private ActivityBaseInfo activityInfo;
    private List<ShoppingCartGoods> commodityInfos;
    private int groupType;

    public ActivityBaseInfo getActivityInfo() {
        return activityInfo;
    }

    public List<ShoppingCartGoods> getCommodityInfos() {
        return commodityInfos;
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
        } else if (groupType == 3){
            ActivityBaseInfo activityInfo = getActivityInfo();
            if (activityInfo.getActivityTag() == 2){
                return 3;
            }
            if (activityInfo.getActivityCommodityType()==1){
                return 5;
            }
            return 4;
        }
        return 1;
    }

    public void setActivityInfo(ActivityBaseInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setCommodityInfos(List<ShoppingCartGoods> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
