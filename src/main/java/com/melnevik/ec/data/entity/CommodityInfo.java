/*
 * Serializable goods record, mostly plain fields with getters and setters. A few getters derive
 * values: getBusinessProduct creates an empty list on first use, the two Double getters parse the
 * price strings through NumberUtil, and isExchangeGoods checks whether the type code is 4.
 * GoodsDetailData and its subclass build on this class.
 */
package com.melnevik.ec.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.NumberUtil;

/**
 * 商品信息类
 */
public class CommodityInfo implements Serializable {

    /**
     * 使用活动ID
     **/
    private Integer activityId;
    /**
     * 使用活动名称 限时限量购买等
     **/
    private String activityTitle;

    /**
     * 使用活动类型 1. 满减 2. 满赠 3. 使用积分或乐豆
     * 4. 加价购 5. 套餐
     *
     * null无活动
     *
     */
    private List<Integer> activityTypeList;
    /**
     * 购买商品数量
     **/
    private int amount;
    /**
     * 商品可用状态
     **/
    private boolean available;
    //businessProduct : array [ 业务相关商品必传 ]
    private List<BusinessProduct> businessProduct;
    /**
     * 商品价格
     **/
    private double changedPrice;
    /**
     * 商品编号
     **/
    private String commodityId;
    /**
     * 商品图片
     **/
    private String commodityImg;
    /**
     * 商品主图
     */
    private String commodityMainImg;
    /**
     * 商品名称
     **/
    private String commodityName;
    /**
     * 商品类型，4：顾客兑换券商品
     **/
    private int commodityType;
    /**
     * 一级类目
     **/
    private String firstCategory;
    /**
     * 商品市场价
     **/
    private String markingPrice;
    /**
     * reason
     */
    private String reason;
    /**
     * 商品销售价
     **/
    private String salePrice;
    /**
     * 二级类目
     **/
    private String secondCategory;
    /**
     * skuId
     */
    private String skuId;
    /**
     * sku类型
     **/
    private int skuType;
    /**
     * 商品规格编码
     **/
    private String specCode;
    /**
     * 属于的特价活动Id
     **/
    private Integer specialActivityId;
    /**
     * 属于的特价活动名称
     **/
    private String specialActivityTitle;
    /**
     * 属于的特价活动类型
     * NORMAL 普通特价活动，有库存限制
     * PLENTY_NORMAL 普通特价活动 ，无库存限制
     **/
    private String specialActivityType;
    /** 标签 ["data","style"] **/
    private List<String> tags;
    /**
     * 三级类目
     **/
    private String thirdCategory;

    /**
     * Boxed Integer, so it can be null when no activity applies, unlike the int fields, which
     * default to 0.
     */
    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    /**
     * Returned as stored; may be null, and there is no empty-list default like
     * getBusinessProduct's.
     */
    public List<Integer> getActivityTypeList() {
        return activityTypeList;
    }

    /**
     * An int, so an object that was never filled in reads as 0.
     */
    public int getAmount() {
        return amount;
    }

    /**
     * Never returns null. The new empty list is stored in the field, so items a caller adds to it
     * become part of this object.
     */
    public List<BusinessProduct> getBusinessProduct() {
        if (businessProduct == null) {
            businessProduct = new ArrayList<>();
        }
        return businessProduct;
    }

    /**
     * A double, while the sale and market prices are kept as Strings.
     */
    public double getChangedPrice() {
        return changedPrice;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityMainImg() {
        return commodityMainImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    /**
     * Parses markingPrice through NumberUtil, passing 0.00 as the fallback value, and returns a
     * boxed Double.
     */
    public Double getMarkingPriceDoubleValue(){
       return NumberUtil.parseDouble(markingPrice,0.00);
    }

    public String getReason() {
        return reason;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Same parsing as the market price, applied to salePrice with the same 0.00 fallback.
     */
    public Double getSalePriceDoubleValue(){
        return NumberUtil.parseDouble(salePrice,0.00);
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getSkuType() {
        return skuType;
    }

    public String getSpecCode() {
        return specCode;
    }

    /**
     * Boxed Integer that may be null, like activityId.
     */
    public Integer getSpecialActivityId() {
        return specialActivityId;
    }

    public String getSpecialActivityTitle() {
        return specialActivityTitle;
    }

    public String getSpecialActivityType() {
        return specialActivityType;
    }

    /**
     * May be null; this getter creates no default list.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getThirdCategory() {
        return thirdCategory;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Example: commodityType 4 returns true; 0 or any other value returns false.
     */
    public boolean isExchangeGoods(){
        return commodityType == 4;
    }
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityTypeList(List<Integer> activityTypeList) {
        this.activityTypeList = activityTypeList;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Passing null makes the next getBusinessProduct call create a fresh empty list.
     */
    public void setBusinessProduct(List<BusinessProduct> businessProduct) {
        this.businessProduct = businessProduct;
    }

    public void setChangedPrice(double changedPrice) {
        this.changedPrice = changedPrice;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public void setCommodityMainImg(String commodityMainImg) {
        this.commodityMainImg = commodityMainImg;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    /**
     * Also changes the result of isExchangeGoods.
     */
    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    /**
     * The Double getter parses this value on every call, so a new string takes effect at once.
     */
    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Also changes what getSalePriceDoubleValue returns.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setSpecialActivityId(Integer specialActivityId) {
        this.specialActivityId = specialActivityId;
    }

    public void setSpecialActivityTitle(String specialActivityTitle) {
        this.specialActivityTitle = specialActivityTitle;
    }

    public void setSpecialActivityType(String specialActivityType) {
        this.specialActivityType = specialActivityType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThirdCategory(String thirdCategory) {
        this.thirdCategory = thirdCategory;
    }
}
