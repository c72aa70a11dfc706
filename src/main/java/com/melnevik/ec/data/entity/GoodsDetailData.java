/*
 * Goods detail record extending CommodityInfo with a description, image lists, a video, freight, a
 * leave time, pay types, share data, stock and a sale status. Apart from the inherited getters,
 * every member is a plain getter or setter.
 */
package com.melnevik.ec.data.entity;

import com.melnevik.ec.data.entity.order.PayType;

import java.util.List;

public class GoodsDetailData extends CommodityInfo {


    /**
     * commodityBuyLimit : 0
     * commodityDesc : string
     * commodityDetailImgs : ["string"]
     * commodityMainImgs : ["string"]
     * commodityServiceContent : string
     * commodityShareContent : string
     * commodityShareImg : string  普通商品详情无
     * commodityVideo : commodityVideo
     * freight : string
     * leaveTime : 0
     * payTypeList : [{"payType":0,"tips":"string"}]
     * shareResponse : commonShareResponse
     * shopStockCnt : 0
     * "status": 1
     * <p>
     * status 售卖状态：0-可售卖，1-下架中，2-删除中，3-已删除
     */
    private int commodityBuyLimit;
    /**
     * Plain text fields; the share image is present only for some goods, according to the field
     * list above.
     */
    private String commodityDesc;
    private List<String> commodityDetailImgs;
    /**
     * A list of images, separate from the single inherited main image string.
     */
    private List<String> commodityMainImgs;
    private String commodityServiceContent;
    private String commodityShareContent;
    private String commodityShareImg;
    private VideoDetailEntity commodityVideo;
    private String freight;
    /**
     * Declared as Number, so it can be null and callers choose intValue or longValue themselves.
     */
    private Number leaveTime;
    private List<PayType> payTypeList;
    private ShareData shareResponse;
    /**
     * An int, so missing stock reads as 0.
     */
    private int shopStockCnt;

    /**
     * Returns the sale status code listed in the field comment above.
     */
    public int getStatus() {
        return status;
    }

    /**
     * An object whose status was never set reads as 0, which the field comment lists as sellable.
     */
    private int status;

    /**
     * An int, so a missing limit reads as 0.
     */
    public int getCommodityBuyLimit() {
        return commodityBuyLimit;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    /**
     * May be null; no empty-list default is made here.
     */
    public List<String> getCommodityDetailImgs() {
        return commodityDetailImgs;
    }

    public List<String> getCommodityMainImgs() {
        return commodityMainImgs;
    }

    public String getCommodityServiceContent() {
        return commodityServiceContent;
    }

    public String getCommodityShareContent() {
        return commodityShareContent;
    }

    public String getCommodityShareImg() {
        return commodityShareImg;
    }

    /**
     * Returned as stored and may be null.
     */
    public VideoDetailEntity getCommodityVideo() {
        return commodityVideo;
    }

    public String getFreight() {
        return freight;
    }

    /**
     * Return value may be null; check it before unboxing.
     */
    public Number getLeaveTime() {
        return leaveTime;
    }

    /**
     * May be null when no pay types were set.
     */
    public List<PayType> getPayTypeList() {
        return payTypeList;
    }

    public ShareData getShareResponse() {
        return shareResponse;
    }

    public int getShopStockCnt() {
        return shopStockCnt;
    }

    public void setCommodityBuyLimit(int commodityBuyLimit) {
        this.commodityBuyLimit = commodityBuyLimit;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public void setCommodityDetailImgs(List<String> commodityDetailImgs) {
        this.commodityDetailImgs = commodityDetailImgs;
    }

    public void setCommodityMainImgs(List<String> commodityMainImgs) {
        this.commodityMainImgs = commodityMainImgs;
    }

    public void setCommodityServiceContent(String commodityServiceContent) {
        this.commodityServiceContent = commodityServiceContent;
    }

    public void setCommodityShareContent(String commodityShareContent) {
        this.commodityShareContent = commodityShareContent;
    }

    public void setCommodityShareImg(String commodityShareImg) {
        this.commodityShareImg = commodityShareImg;
    }

    public void setCommodityVideo(VideoDetailEntity commodityVideo) {
        this.commodityVideo = commodityVideo;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Any Number subtype is accepted, including null.
     */
    public void setLeaveTime(Number leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setPayTypeList(List<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setShareResponse(ShareData shareResponse) {
        this.shareResponse = shareResponse;
    }

    public void setShopStockCnt(int shopStockCnt) {
        this.shopStockCnt = shopStockCnt;
    }

    /**
     * The value is not checked against the listed status codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
