/*
 * Describes one payment channel offered to the user: display text, an icon given either as a URL
 * or as an int id, account and balance text, a promotion amount and the order amount. It also
 * carries a selection flag and an optional list of nested SubChannel entries. Everything is plain
 * mutable state behind getters and setters. The only logic is the default of the selection flag
 * and a toString that prints part of the fields.
 */
package com.melnevik.ec.data.entity.pay;

import java.util.List;

public class ThirdPayChannel {
    private String payType;
    private String payTypeName;
    private String guideTag;
    private String ruleDesc;
    private String iconUrl;
    /**
     * iconId is an int that defaults to 0 when never set, separate from iconUrl, so a channel can
     * carry either, both or neither.
     */
    private int    iconId;
    private String account;
    private String balance;
    private String promotionLimitDesc;
    /**
     * promotionAmount and orderAmount are floats, which hold binary approximations; for example
     * 0.1f is not exactly one tenth, so totals or equality tests on these values can differ by
     * tiny fractions.
     */
    private float  promotionAmount;
    private float  orderAmount;
    /**
     * Each new channel starts unselected, and only setSelected changes the flag; nothing here
     * clears other channels when one is selected.
     */
    private boolean selected = false;
    /**
     * The list is null until setSubChannelList is called. The setter stores the list object it is
     * given and the getter returns that same reference, so changes made through either side are
     * visible in both.
     */
    private List<SubChannel> subChannelList;

    public String getAccount() {
        return account;
    }

    public String getBalance() {
        return balance;
    }

    public String getGuideTag() {
        return guideTag;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public float getPromotionAmount() {
        return promotionAmount;
    }

    public String getPromotionLimitDesc() {
        return promotionLimitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public List<SubChannel> getSubChannelList() {
        return subChannelList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setGuideTag(String guideTag) {
        this.guideTag = guideTag;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPromotionAmount(float promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionLimitDesc(String promotionLimitDesc) {
        this.promotionLimitDesc = promotionLimitDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubChannelList(List<SubChannel> subChannelList) {
        this.subChannelList = subChannelList;
    }

    /**
     * The output leaves out account, balance, promotionLimitDesc and subChannelList, so those four
     * values never appear in logs built from it.
     */
    @Override
    public String toString() {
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

    /**
     * Being static, a SubChannel can be built without an enclosing ThirdPayChannel instance; being
     * final, it cannot be subclassed.
     */
    public static final class SubChannel {
        // 子渠道名称
        private String subPayTypeName;
        // 本地图标资源
        private int iconRes;
        // 图标地址
        private String iconUrl;
        /**
         * token and walletSegInfo can only be filled through their setters, because neither
         * constructor takes them, so they start as null.
         */
        private String token;
        private String walletSegInfo;

        public int getIconRes() {
            return iconRes;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getSubPayTypeName() {
            return subPayTypeName;
        }

        public String getToken() {
            return token;
        }

        public String getWalletSegInfo() {
            return walletSegInfo;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setSubPayTypeName(String subPayTypeName) {
            this.subPayTypeName = subPayTypeName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setWalletSegInfo(String walletSegInfo) {
            this.walletSegInfo = walletSegInfo;
        }

        /**
         * Fills only the name and the local icon resource, leaving iconUrl, token and
         * walletSegInfo null.
         */
        public SubChannel(String subPayTypeName, int iconRes) {
            this.subPayTypeName = subPayTypeName;
            this.iconRes = iconRes;
        }

        /**
         * Leaves every field at its default: null for the strings and 0 for iconRes.
         */
        public SubChannel() {
        }
    }
}
