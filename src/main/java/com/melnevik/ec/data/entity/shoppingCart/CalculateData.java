/*
 * Holds two totals as strings. Nothing here parses or checks them, so any format the caller
 * supplies is kept as given.
 */
package com.melnevik.ec.data.entity.shoppingCart;

public class CalculateData {

    private String totalAmount;
    private String totalPayMoney;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPayMoney() {
        return totalPayMoney;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPayMoney(String totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }
}
