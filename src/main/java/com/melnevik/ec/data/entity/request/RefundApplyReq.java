/*
 * Builds a refund application: the constructor fills status, reason code, memo and amount, then
 * wraps each given sub-order id in a SubOrderData. Evidence URLs are not taken by the constructor
 * and stay null until setEvidenceUrls is called.
 */
package com.melnevik.ec.data.entity.request;

import com.melnevik.ec.data.entity.order.SubOrderData;

import java.util.ArrayList;
import java.util.List;

public class RefundApplyReq {
    private List<SubOrderData> subOrders = new ArrayList<>();
    private int receiveStatus;//收货状态
    private int refundReasonCode;//退款原因code
    private List<String> evidenceUrls;//退款证据图片
    private String refundMemo;//退款申请备注说明
    /**
     * Kept as a String exactly as passed, with no parsing or range check here.
     */
    private String refundAmount;//申请退款金额

    /**
     * The list must not be null, because setSubOrderList iterates it directly with no null check.
     */
    public RefundApplyReq(int status,int code,String memo,String amount,List<String> list){
        receiveStatus = status;
        refundReasonCode = code;
        refundMemo = memo;
        refundAmount  = amount;
        setSubOrderList(list);
    }

    private void setSubOrderList(List<String> list){
        // Clearing first leaves exactly one entry per id in the given list; duplicates stay, so
        // ["a","a"] yields two SubOrderData with id "a".
        subOrders.clear();
        for(String subOrderId:list){
            SubOrderData data = new SubOrderData(subOrderId);
            subOrders.add(data);
        }
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getRefundReasonCode() {
        return refundReasonCode;
    }

    public void setRefundReasonCode(int refundReasonCode) {
        this.refundReasonCode = refundReasonCode;
    }

    public List<String> getEvidenceUrls() {
        return evidenceUrls;
    }

    public void setEvidenceUrls(List<String> evidenceUrls) {
        this.evidenceUrls = evidenceUrls;
    }

    public List<SubOrderData> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<SubOrderData> subOrders) {
        this.subOrders = subOrders;
    }

    public String getRefundMemo() {
        return refundMemo;
    }

    public void setRefundMemo(String refundMemo) {
        this.refundMemo = refundMemo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
