/*
 * Detail-page bean for one commodity. It adds image lists, stock, freight, purchase limit, pay
 * types, sale status, service and share text, a share object, a video object and activity fields
 * to the inherited CommodityInfo data. Every accessor reads or writes its field directly, with no
 * checks or conversion, so callers must interpret the status codes and the 0 purchase limit
 * themselves.
 */
package com.melnevik.ec.entity;

import java.util.List;

/**
 * Inherits Serializable from CommodityInfo, so any PayType, ShareData and VideoDetailEntity values
 * held here must be serializable for the object to be written. Otherwise Java serialization throws
 * NotSerializableException.
 */
public class GoodsDetailData extends CommodityInfo{

    /**
     * 主图(图片地址集)
     */
    private List<String> commodityMainImgs;
    /**
     * 详情图(图片地址集)
     */
    private List<String> commodityDetailImgs;

    /**
     * 门店剩余库存
     */
    private int shopStockCnt;

    /**
     * 商品运费
     */
    private String freight;
    /**
     * 限购数量
     * 0-不限制
     */
    private int commodityBuyLimit;
    /**
     * 支付方式
     */
    private List<PayType> payTypeList;
    /**
     * 商品状态
     * 0-未开卖
     * 1-开卖
     * 2-售罄
     * 3-下架
     */
    private int status;

    /**
     * 商品服务说明
     */
    private String commodityServiceContent;

    /**
     * 商品分享的图片
     */
    private String commodityShareImg;

    /**
     * 商品分享的文字内容
     */
    private String commodityShareContent;

    /**
     * 商品描述
     */
    private String commodityDesc;

    /**
     * 分享信息
     */
    private ShareData shareResponse;

    /**
     * 视频资料对象
     */
    private VideoDetailEntity commodityVideo;

    /**
     * 活动id
     */
    private String activityId;


    /**
     * 活动标题
     */
    private String activityTitle;

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public String getCommodityShareContent() {
        return commodityShareContent;
    }

    public void setCommodityShareContent(String commodityShareContent) {
        this.commodityShareContent = commodityShareContent;
    }

    public String getCommodityShareImg() {
        return commodityShareImg;
    }

    public void setCommodityShareImg(String commodityShareImg) {
        this.commodityShareImg = commodityShareImg;
    }


    public String getCommodityServiceContent() {
        return commodityServiceContent;
    }

    public void setCommodityServiceContent(String commodityServiceContent) {
        this.commodityServiceContent = commodityServiceContent;
    }

    /**
     * Returns the raw code. It is stored apart from the inherited available flag, and nothing here
     * keeps the two consistent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<PayType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }

    /**
     * A caller enforcing the limit must treat 0 as no limit. For example, 0 lets any amount
     * through, while 3 caps amount at 3.
     */
    public int getCommodityBuyLimit() {
        return commodityBuyLimit;
    }

    public void setCommodityBuyLimit(int commodityBuyLimit) {
        this.commodityBuyLimit = commodityBuyLimit;
    }

    /**
     * Main images are kept separately from the inherited single commodityImg, and neither is
     * filled from the other.
     */
    public List<String> getCommodityMainImgs() {
        return commodityMainImgs;
    }

    public void setCommodityMainImgs(List<String> commodityMainImgs) {
        this.commodityMainImgs = commodityMainImgs;
    }

    public List<String> getCommodityDetailImgs() {
        return commodityDetailImgs;
    }

    public void setCommodityDetailImgs(List<String> commodityDetailImgs) {
        this.commodityDetailImgs = commodityDetailImgs;
    }

    /**
     * The int count of the shop's remaining stock, which is not compared with the inherited amount
     * here.
     */
    public int getShopStockCnt() {
        return shopStockCnt;
    }

    public void setShopStockCnt(int shopStockCnt) {
        this.shopStockCnt = shopStockCnt;
    }

    /**
     * Freight is kept as a string and, unlike the inherited prices, has no double accessor.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public ShareData getShareResponse() {
        return shareResponse;
    }

    public void setShareResponse(ShareData shareResponse) {
        this.shareResponse = shareResponse;
    }

    public VideoDetailEntity getCommodityVideo() {
        return commodityVideo;
    }

    public void setCommodityVideo(VideoDetailEntity commodityVideo) {
        this.commodityVideo = commodityVideo;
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
