/*
 * Holds the summary of one order for a list entry: status, prices, creation time, available
 * actions, the commodities and their count, a countdown, and group-buy data. All fields are plain
 * mutable state, filled through setters and read back unchanged. Nothing here derives one value
 * from another.
 */
package com.melnevik.ec.data.entity.order;

import com.melnevik.ec.data.entity.CommodityInfo;

import java.util.List;

public class OrderListItemInfo {

    private String orderId;
    private String statusDesc;
    private int orderStatus;
    /**
     * payPrice is stored as given and is not computed from expressPrice or from the items.
     */
    private float expressPrice;
    private float payPrice;
    private String createTime;
    /**
     * The list setters keep the caller's reference and the getters hand it back, so both sides
     * share one list; each is null until set.
     */
    private List<OrderAction> orderActionList;
    private List<CommodityInfo> itemList;
    /**
     * totalCount is a separate int and is not kept equal to itemList.size(); a list of 2 entries
     * may carry any count the caller sets.
     */
    private int totalCount;

    /**
     * countdownTime is a long, and this class fixes no unit for it; it defaults to 0 when never
     * set.
     */
    private long countdownTime;

    /**
     * groupBuyingId stays null and groupStatus stays 0 unless their setters are called.
     */
    private String groupBuyingId;

    private int groupStatus;
    private boolean internalBuyFlag;


    public long getCountdownTime() {
        return countdownTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getExpressPrice() {
        return expressPrice;
    }

    public String getGroupBuyingId() {
        return groupBuyingId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public List<CommodityInfo> getItemList() {
        return itemList;
    }

    public List<OrderAction> getOrderActionList() {
        return orderActionList;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isInternalBuyFlag() {
        return internalBuyFlag;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpressPrice(float expressPrice) {
        this.expressPrice = expressPrice;
    }

    public void setGroupBuyingId(String groupBuyingId) {
        this.groupBuyingId = groupBuyingId;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setInternalBuyFlag(boolean internalBuyFlag) {
        this.internalBuyFlag = internalBuyFlag;
    }

    public void setItemList(List<CommodityInfo> itemList) {
        this.itemList = itemList;
    }

    public void setOrderActionList(List<OrderAction> orderActionList) {
        this.orderActionList = orderActionList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
