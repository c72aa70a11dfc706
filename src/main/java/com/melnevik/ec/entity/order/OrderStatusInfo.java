/*
 * Holds four independent int counters named after order stages: waiting payment, pre-ship, shipped
 * and waiting group. Each is 0 until its setter is called, and nothing here checks that a count is
 * non-negative or relates one count to another.
 */
package com.melnevik.ec.entity.order;

public class OrderStatusInfo {

    private int waitPay;
    private int preShip;
    private int shipped;
    private int waitGroup;

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getPreShip() {
        return preShip;
    }

    public void setPreShip(int preShip) {
        this.preShip = preShip;
    }

    public int getShipped() {
        return shipped;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public int getWaitGroup() {
        return waitGroup;
    }

    public void setWaitGroup(int waitGroup) {
        this.waitGroup = waitGroup;
    }
}
