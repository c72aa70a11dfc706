/*
 * Holds the details of one refund or return application: its id, amount, reason and creation time,
 * the commodities involved, a list of logistics companies, a return address and a notice. It is a
 * plain mutable bean with one getter and one setter per field. Every field starts as null until it
 * is set.
 */
package com.melnevik.ec.data.entity.refund;

import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.LogisticsComData;
import com.melnevik.ec.data.entity.NoticeInfo;

import java.util.List;

public class RefundReturnData {
    private String applyId;
    /**
     * refundAmount is text, so no numeric parsing or rounding happens here.
     */
    private String refundAmount;
    private String refundReason;
    /**
     * createTime is also text rather than a date type, so its format is whatever the setter was
     * given.
     */
    private String createTime;
    private List<CommodityInfo> commodityList;
    /**
     * Both lists are stored and returned by reference, so a caller that edits a returned list
     * changes the list held by this object.
     */
    private List<LogisticsComData> logisticsComList;
    /**
     * The return address and the notice are single nested objects, not lists; either may be null
     * when not set.
     */
    private RefundAddressData returnAddressInfo;
    private NoticeInfo noticeInfo;

    public String getApplyId() {
        return applyId;
    }

    public List<CommodityInfo> getCommodityList() {
        return commodityList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<LogisticsComData> getLogisticsComList() {
        return logisticsComList;
    }

    public NoticeInfo getNoticeInfo() {
        return noticeInfo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public RefundAddressData getReturnAddressInfo() {
        return returnAddressInfo;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCommodityList(List<CommodityInfo> commodityList) {
        this.commodityList = commodityList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLogisticsComList(List<LogisticsComData> logisticsComList) {
        this.logisticsComList = logisticsComList;
    }

    public void setNoticeInfo(NoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setReturnAddressInfo(RefundAddressData returnAddressInfo) {
        this.returnAddressInfo = returnAddressInfo;
    }
}
