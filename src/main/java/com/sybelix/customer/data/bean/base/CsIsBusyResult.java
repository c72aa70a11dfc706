/*
 * Holds the queue count and wait time from the online-service busy check as plain ints.
 */
package com.sybelix.customer.data.bean.base;

/**
 * 
 * @Title: CsIsBusyResult.java
 * @Package com.sybelix.customer.data.bean.base
 * @Description: TODO(检测“在线服务”是否忙...)
 */
public class CsIsBusyResult 
{

    /**
     * No unit is given for WaitTime, and both values default to 0, which reads the same as a
     * reported zero.
     */
    private int QueueCount;
    private int WaitTime;
    
    
    public int getQueueCount() {
        return QueueCount;
    }
    public void setQueueCount(int queueCount) {
        QueueCount = queueCount;
    }
    public int getWaitTime() {
        return WaitTime;
    }
    public void setWaitTime(int waitTime) {
        WaitTime = waitTime;
    }
    
    
}
