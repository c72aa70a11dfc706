/*
 * Holds the nineteen text fields of a payment result as a mutable bean with one getter and one
 * setter per field and no other logic. Callers fill it through the setters and read it through the
 * getters. Every field, including times, amounts and status, is a String that starts as null, so
 * any parsing or comparison happens outside this class.
 */
package com.melnevik.ec.data.entity.pay;

/**
 * No toString is defined, so printing an instance gives only the class name and identity hash from
 * Object, and none of the field values appear.
 */
public class BocPayResult {
    private String merchantNo;
    private String custTranId;
    private String orderNo;
    private String orderSeq;
    /**
     * payTime and payAmount are stored as raw text rather than date or number types, so a
     * malformed value is kept as is and only fails where a caller parses it.
     */
    private String payTime;
    private String payAmount;
    /**
     * No set of allowed status values is enforced here; any check on orderStatus is a comparison
     * of the raw string done by the caller.
     */
    private String orderStatus;
    private String orderIp;
    private String orderUrl;
    private String orderRefer;
    private String bankTranSeq;
    /**
     * signData is stored like every other field; nothing in this class verifies it against the
     * rest of the result.
     */
    private String signData;
    private String acctNo;
    private String ibknum;
    private String cardTyp;
    private String holderName;
    private String returnActFlag;
    private String phoneNum;
    private String acctId;

    /**
     * The accessors are ordered alphabetically rather than in field order, and each one only reads
     * or writes its own field.
     */
    public String getAcctId() {
        return acctId;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public String getBankTranSeq() {
        return bankTranSeq;
    }

    public String getCardTyp() {
        return cardTyp;
    }

    public String getCustTranId() {
        return custTranId;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIbknum() {
        return ibknum;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderIp() {
        return orderIp;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRefer() {
        return orderRefer;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getReturnActFlag() {
        return returnActFlag;
    }

    public String getSignData() {
        return signData;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setBankTranSeq(String bankTranSeq) {
        this.bankTranSeq = bankTranSeq;
    }

    public void setCardTyp(String cardTyp) {
        this.cardTyp = cardTyp;
    }

    public void setCustTranId(String custTranId) {
        this.custTranId = custTranId;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIbknum(String ibknum) {
        this.ibknum = ibknum;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderIp(String orderIp) {
        this.orderIp = orderIp;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRefer(String orderRefer) {
        this.orderRefer = orderRefer;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setReturnActFlag(String returnActFlag) {
        this.returnActFlag = returnActFlag;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }
}
