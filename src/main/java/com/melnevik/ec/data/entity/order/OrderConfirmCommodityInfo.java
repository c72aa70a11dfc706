/*
 * A commodity row on the order confirmation page. It extends CommodityInfo with area, internal-buy
 * activity, package code and description fields. Through getItemType it tells a multi-type list
 * adapter which layout each row uses.
 */
package com.melnevik.ec.data.entity.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnevik.ec.data.entity.CommodityInfo;

import constants.SkuTypes;

public class OrderConfirmCommodityInfo extends CommodityInfo implements MultiItemEntity {
    private String areaCommodityId;
    //内购活动id
    private String internalBuyActivityId;
    //套组商品编码
    private String packageCommodityCode;
    /**商品描述*/
    private String commodityDesc;

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public String getInternalBuyActivityId() {
        return internalBuyActivityId;
    }

    /**
     * Checks the SKU type before the commodity type, so a TYPE_B SKU yields 2 even when its
     * commodity type is 4. Otherwise commodity type 4 yields 1 and everything else yields 0.
     */
    @Override
    public int getItemType() {
        if (getSkuType() == SkuTypes.TYPE_B) {
            return 2;
        } else if (getCommodityType() == 4) {
            return 1;
        }
        return 0;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public void setInternalBuyActivityId(String internalBuyActivityId) {
        this.internalBuyActivityId = internalBuyActivityId;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }
}
