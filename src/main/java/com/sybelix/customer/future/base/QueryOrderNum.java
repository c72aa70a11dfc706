package com.sybelix.customer.future.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class QueryOrderNum implements Serializable {
    private static final long serialVersionUID = 1L;

    private int allOrderNum;
    private int waitPayNum;
    private int dispatchingNum;
    private int hadConfirmedNum;
    private int waitRateNum;

    public int getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(int allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public int getDispatchingNum() {
        return dispatchingNum;
    }

    public void setDispatchingNum(int dispatchingNum) {
        this.dispatchingNum = dispatchingNum;
    }

    public int getHadConfirmedNum() {
        return hadConfirmedNum;
    }

    public void setHadConfirmedNum(int hadConfirmedNum) {
        this.hadConfirmedNum = hadConfirmedNum;
    }

    public int getWaitRateNum() {
        return waitRateNum;
    }

    public void setWaitRateNum(int waitRateNum) {
        this.waitRateNum = waitRateNum;
    }

}
