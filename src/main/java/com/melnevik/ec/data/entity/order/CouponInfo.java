/*
 * Holds one coupon or wine package entry: money and discount values, scope, dates, validity rules,
 * display text, ids and flags. The class only stores values; it does not check that dates or
 * amounts agree, and it does not derive availability from them. Primitive fields default to 0 or
 * false, and several field comments give those defaults a meaning. An entry built without them
 * therefore reads as store-wide scope, no time limit, not available and not VIP.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    /**
     * 金额（优惠金额）
     */
    private String amount;
    /**
     * 有效值（是否可用）
     */
    private boolean available;
    /**
     * 可用范围（结算）
     * 0：全场通用1：部分品类2：部分商品
     */
    private int couponScope;
    /**
     * 描述
     */
    private String description;
    /**
     * 折扣（折扣率值）
     */
    private String discount;
    /**
     * 核销截止时间（使用截止时间）
     */
    private String endDate;
    /**
     * 标签
     */
    private String flag;
    /**
     * 券id（结算）
     */
    private String couponId;
    /**
     * id（券的模板ID）（结算）
     */
    private String couponTemplateId;
    /**
     * 券背景图
     */
    private String backgroundUrl;
    /**
     * 核销起始时间（使用起始时间）
     */
    private String startDate;
    /**
     * 短说明/描述
     */
    private String subtitle;
    /**
     * 全名
     */
    private String title;
    /**
     * 券类型
     * 优惠券：C01/C02
     * 酒包：Z01/Z02
     */
    private String type;

    /**
     * 优惠券：详细活动类型名称
     * 酒包：可用期
     */
    private String typeDesc;

    /**
     * 生效时长(距开始时间的天数)
     */
    private int effectiveInDays;

    /**
     * A display flag with no documented meaning here; it is false until set.
     */
    private boolean showGoto;

    /**
     * 优惠金额
     */
    private double reduceAmount;

    /**
     * 0  无限期
     * 1 开始结束日期
     * 2 从打开器券起算
     */
    private int validTimeType;

    /**
     * 当validTimeType的值不为0时，validTime有值
     */
    private int validTime;

    /**
     * 是否限制VIP
     * true  vip券
     */
    private boolean vipFlag;

    /**
     * Because the field is named isChecked, its accessors are isChecked() and setChecked(boolean);
     * like the other booleans, it starts false.
     */
    private boolean isChecked;

    /**
     * amount is a String while reduceAmount is a double; the two are set separately and never
     * reconciled in this class.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Returns false until set, so an entry whose availability was never filled in reads as
     * unusable.
     */
    public boolean isAvailable() {
        return available;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    /**
     * Reads 0, store-wide scope, when never set; other values are stored without checks.
     */
    public int getCouponScope() {
        return couponScope;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFlag() {
        return flag;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns whatever code was set, including null; no check limits it to the codes in the field
     * comment.
     */
    public String getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * Reads 0 when unset, and nothing here combines it with startDate.
     */
    public int getEffectiveInDays() {
        return effectiveInDays;
    }

    public boolean isShowGoto() {
        return showGoto;
    }

    /**
     * A plain double that the code does not tie to the amount string.
     */
    public double getReduceAmount() {
        return reduceAmount;
    }

    /**
     * Defaults to 0, the no-limit case. The field comment says validTime carries a value when this
     * is 1 or 2, but nothing here enforces that.
     */
    public int getValidTimeType() {
        return validTimeType;
    }

    /**
     * Reads 0 when unset; interpret it together with validTimeType, since its meaning depends on
     * that type.
     */
    public int getValidTime() {
        return validTime;
    }

    /**
     * False until set, which per the field comment means the coupon is not limited to VIP users.
     */
    public boolean isVipFlag() {
        return vipFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCouponScope(int couponScope) {
        this.couponScope = couponScope;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setEffectiveInDays(int effectiveInDays) {
        this.effectiveInDays = effectiveInDays;
    }

    public void setShowGoto(boolean showGoto) {
        this.showGoto = showGoto;
    }

    public void setReduceAmount(double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setValidTimeType(int validTimeType) {
        this.validTimeType = validTimeType;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
