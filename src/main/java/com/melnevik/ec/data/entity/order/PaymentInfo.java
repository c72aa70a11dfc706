/*
 * Carries payment parameters as plain string fields plus one long time, each with its own getter
 * and setter. Two groups of fields sit in this one class, split by a blank line in the
 * declarations. A caller fills only the fields it needs; the rest stay null, or 0 for orderTime.
 * toString joins most fields into one readable line.
 */
package com.melnevik.ec.data.entity.order;

public class PaymentInfo {

    private String payParam;
    private String appid;
    private String partnerid;
    private String noncestr;
    /**
     * packageA stands as named; its accessors use the same name, so a bean-style reader sees a
     * property called packageA.
     */
    private String packageA;
    private String prepayid;
    /**
     * timestamp is a String while orderTime is a long; they are separate fields, and neither is
     * converted into the other.
     */
    private String timestamp;
    private String sign;

    private String context;
    private String curCode;
    private String merchantNo;
    /**
     * orderAmount is kept as a String, not a number. It is returned exactly as set, and any
     * arithmetic on it needs parsing first.
     */
    private String orderAmount;
    private long orderTime;
    private String orderNo;
    private String orderNote;
    private String orderUrl;
    private String payPattern;
    private String payType;
    private String signData;
    private String terminalChnl;
    private String tokenId;
    private String tn;

    public String getAppid() {
        return appid;
    }

    public String getContext() {
        return context;
    }

    public String getCurCode() {
        return curCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getNoncestr() {
        return noncestr;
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

    public String getPackageA() {
        return packageA;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayParam() {
        return payParam;
    }

    public String getPayPattern() {
        return payPattern;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getSignData() {
        return signData;
    }

    public String getTerminalChnl() {
        return terminalChnl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTn() {
        return tn;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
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

    public void setPackageA(String packageA) {
        this.packageA = packageA;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    public void setPayPattern(String payPattern) {
        this.payPattern = payPattern;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setTerminalChnl(String terminalChnl) {
        this.terminalChnl = terminalChnl;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Prints 19 of the 22 fields in its own order, not declaration order. context, tokenId and tn
     * are left out, and orderTime is printed without quotes because it is a long.
     */
    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example payParam='null',
        // because string concatenation turns a null reference into "null".
        return "PaymentInfo{" +
                "payParam='" + payParam + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageA='" + packageA + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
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
