/*
 * Groups an activity id with a list of cart items, each described by the nested CommodityInfo
 * holder. The list type refers to this nested class, not to the CommodityInfo in the entity
 * package used by AddOrderReq, because this file imports none. Numeric ids are typed as Number, so
 * integer and decimal values both fit.
 */
package com.melnevik.ec.data.entity.request;

import java.util.List;

/**
 * 加入购物车请求体
 */
public class AddShopCartReq {

    private Number activityId;
    private List<CommodityInfo> commodityInfo;

    public Number getActivityId() {
        return activityId;
    }

    public List<CommodityInfo> getCommodityInfo() {
        return commodityInfo;
    }

    public void setActivityId(Number activityId) {
        this.activityId = activityId;
    }

    public void setCommodityInfo(List<CommodityInfo> commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public static final class CommodityInfo {

        /**
         * Each item carries its own activity id besides the request-level one; the two are set
         * separately and nothing keeps them equal.
         */
        private Number activityId;
        private Number amount;
        private String commodityId;
        private Number commodityType;
        private Number districtId;
        private String skuId;

        /**
         * Parameters come in a different order from the field declarations: sku, commodity, type,
         * district, activity, amount. Four Number parameters in a row means that swapping, say,
         * districtId and activityId still compiles, so callers must keep this order.
         */
        public CommodityInfo(String skuId, String commodityId, Number commodityType, Number districtId, Number activityId, Number amount) {
            this.skuId = skuId;
            this.commodityId = commodityId;
            this.commodityType = commodityType;
            this.districtId = districtId;
            this.activityId = activityId;
            this.amount = amount;
        }

        public Number getActivityId() {
            return activityId;
        }

        public Number getAmount() {
            return amount;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public Number getCommodityType() {
            return commodityType;
        }

        public Number getDistrictId() {
            return districtId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setActivityId(Number activityId) {
            this.activityId = activityId;
        }

        public void setAmount(Number amount) {
            this.amount = amount;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityType(Number commodityType) {
            this.commodityType = commodityType;
        }

        public void setDistrictId(Number districtId) {
            this.districtId = districtId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
