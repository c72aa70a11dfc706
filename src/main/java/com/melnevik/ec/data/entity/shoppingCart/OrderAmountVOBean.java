/*
 * Holds one boxed total that is null until set. Unlike CalculateData, the total is an Integer
 * rather than a string.
 */
package com.melnevik.ec.data.entity.shoppingCart;

import java.io.Serializable;

public class OrderAmountVOBean implements Serializable {

    private Integer totalPayMoney;

    public Integer getTotalPayMoney() {
        return totalPayMoney;
    }

    public void setTotalPayMoney(Integer totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }
}
