/*
 * Describes one payment channel: its type code and display name, guide text, rule text, an icon
 * given both as a URL and as an int id, promotion and order amounts, and a selection flag. Values
 * are only stored and returned, and toString lists every field in declaration order.
 */
package com.melnevik.ec.entity.pay;

/**
 * 支付渠道实体类
 */

public class ThirdPayChannel {
    private String payType;//支付方式
    private String payTypeName;//支付方式名
    private String guideTag;//提示语
    private String ruleDesc;//规则
    private String iconUrl;//图标地址
    private int iconId;//图标id
    /**
     * Amounts are float, so decimal values such as 0.1 are stored approximately, and two amounts
     * that look equal may not compare equal.
     */
    private float promotionAmount;//促销金额
    private float orderAmount;//订单总金额
    /**
     * Starts false, and only setSelected changes it, so a newly built channel is not selected.
     */
    private boolean selected=false;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getGuideTag() {
        return guideTag;
    }

    public void setGuideTag(String guideTag) {
        this.guideTag = guideTag;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(float promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null', while numbers
        // and the flag print bare, e.g. iconId=0.
        return "ThirdPayChannel{" +
                "payType='" + payType + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", guideTag='" + guideTag + '\'' +
                ", ruleDesc='" + ruleDesc + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconId=" + iconId +
                ", promotionAmount=" + promotionAmount +
                ", orderAmount=" + orderAmount +
                ", selected=" + selected +
                '}';
    }
}
