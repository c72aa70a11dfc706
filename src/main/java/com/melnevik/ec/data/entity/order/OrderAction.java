/*
 * Pairs an order action's int code with its text; both stay 0 and null until set, and no check
 * ties one to the other.
 */
package com.melnevik.ec.data.entity.order;

public class OrderAction {
    //订单操作码
    private int actionCode;
    //订单操作
    private String actionText;

    public int getActionCode() {
        return actionCode;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }
}
