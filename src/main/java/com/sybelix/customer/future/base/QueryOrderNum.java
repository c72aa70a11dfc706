package com.sybelix.customer.future.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class QueryOrderNum implements Serializable {
    private static final long serialVersionUID = 1L;

    private String allOrderNum;
    private String waitPayNum;
    private String dispatchingNum;
    private String hadConfirmedNum;
    private int waitRateNum;

    public String getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getDispatchingNum() {
        return dispatchingNum;
    }

    public void setDispatchingNum(String dispatchingNum) {
        this.dispatchingNum = dispatchingNum;
    }

    public String getHadConfirmedNum() {
        return hadConfirmedNum;
    }

    public void setHadConfirmedNum(String hadConfirmedNum) {
        this.hadConfirmedNum = hadConfirmedNum;
    }

    public int getWaitRateNum() {
        return waitRateNum;
    }

    public void setWaitRateNum(int waitRateNum) {
        this.waitRateNum = waitRateNum;
    }

}
