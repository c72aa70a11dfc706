/*
 * Holds two wallet figures, available points and unused coupon count, both as Strings. Callers
 * must parse them before doing arithmetic and must handle null when they are unset.
 */
package com.sybelix.customer.data.bean.base;

public class MyWallet 
{

    /**
     * 可用积分
     */
    private String availableScore;
    /**
     * 未使用优惠券数量
     */
    private String unusedCouponCount;
    public String getAvailableScore() {
        return availableScore;
    }
    public void setAvailableScore(String availableScore) {
        this.availableScore = availableScore;
    }
    public String getUnusedCouponCount() {
        return unusedCouponCount;
    }
    public void setUnusedCouponCount(String unusedCouponCount) {
        this.unusedCouponCount = unusedCouponCount;
    }

    
}
