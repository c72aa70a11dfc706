/*
 * Holds four int counters, one per order state named by its field, filled through setters and read
 * back unchanged. Each starts at 0, so an unset counter reads the same as a real zero.
 */
package com.melnevik.ec.data.entity.order;

public class OrderStatusInfo {
    private int preShip;
    private int shipped;
    private int waitGroup;
    private int waitPay;

    public int getPreShip() {
        return preShip;
    }

    public int getShipped() {
        return shipped;
    }

    public int getWaitGroup() {
        return waitGroup;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setPreShip(int preShip) {
        this.preShip = preShip;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public void setWaitGroup(int waitGroup) {
        this.waitGroup = waitGroup;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }
}
