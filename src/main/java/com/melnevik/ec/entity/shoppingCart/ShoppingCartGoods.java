/*
 * Extends CommodityInfo with the fields a cart row needs: package code, checked flag, main image,
 * shop stock count and tip, buy limit, and an activity id and title. All fields are private with
 * plain getters and setters; int fields read 0 and strings read null until they are set.
 */
package com.melnevik.ec.entity.shoppingCart;

import com.melnevik.ec.entity.CommodityInfo;

public class ShoppingCartGoods extends CommodityInfo {
    private String packageCommodityCode;
    /**
     * Because the accessor pair is named isChecked and setChecked, JavaBeans-style tools see this
     * property as checked, not isChecked; it defaults to false.
     */
    private boolean isChecked;
    private String commodityMainImg;
    private int shopStockCnt;
    private String stockTip;
    private int commodityBuyLimit;
    /**
     * These are the same names ShoppingCart uses for its activity, stored again on each item.
     */
    private String activityId;
    private String activityTitle;


    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCommodityMainImg() {
        return commodityMainImg;
    }

    public void setCommodityMainImg(String commodityMainImg) {
        this.commodityMainImg = commodityMainImg;
    }

    public int getShopStockCnt() {
        return shopStockCnt;
    }

    public void setShopStockCnt(int shopStockCnt) {
        this.shopStockCnt = shopStockCnt;
    }

    public String getStockTip() {
        return stockTip;
    }

    public void setStockTip(String stockTip) {
        this.stockTip = stockTip;
    }

    public int getCommodityBuyLimit() {
        return commodityBuyLimit;
    }

    public void setCommodityBuyLimit(int commodityBuyLimit) {
        this.commodityBuyLimit = commodityBuyLimit;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }
}
