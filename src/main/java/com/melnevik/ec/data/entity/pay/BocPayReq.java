/*
 * Holds the eleven fields of a payment request as a mutable bean: ten strings and one long, each
 * with a plain getter and setter that do no checking. A toString prints all eleven for logging or
 * debugging, so a caller fills the fields through the setters and reads them back unchanged.
 */
package com.melnevik.ec.data.entity.pay;

public class BocPayReq {
    private String merchantNo;
    private String payType;
    private String orderNo;
    private String curCode;
    /**
     * The amount is kept as text, so this class never parses or rounds it; whatever format the
     * caller writes is exactly what getOrderAmount returns.
     */
    private String orderAmount;
    /**
     * orderTime is a primitive long, so an instance whose time was never set reports 0 rather than
     * null, unlike the string fields; its unit is not fixed by this class.
     */
    private long   orderTime;
    private String orderNote;
    private String orderUrl;
    private String payPattern;
    private String terminalChnl;
    /**
     * signData is set and read like any other field; nothing here computes it or checks it against
     * the other values.
     */
    private String signData;

    public String getCurCode() {
        return curCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getPayPattern() {
        return payPattern;
    }

    public String getPayType() {
        return payType;
    }

    public String getSignData() {
        return signData;
    }

    public String getTerminalChnl() {
        return terminalChnl;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setPayPattern(String payPattern) {
        this.payPattern = payPattern;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setTerminalChnl(String terminalChnl) {
        this.terminalChnl = terminalChnl;
    }

    /**
     * Every field is printed, signData included: strings appear in single quotes, so a null one
     * shows as 'null', while orderTime is unquoted, giving orderTime=0 when it was never set.
     */
    @Override
    public String toString() {
        return "BocPayReq{" +
                "merchantNo='" + merchantNo + '\'' +
                ", payType='" + payType + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", curCode='" + curCode + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderTime=" + orderTime +
                ", orderNote='" + orderNote + '\'' +
                ", orderUrl='" + orderUrl + '\'' +
                ", payPattern='" + payPattern + '\'' +
                ", terminalChnl='" + terminalChnl + '\'' +
                ", signData='" + signData + '\'' +
                '}';
    }
}
