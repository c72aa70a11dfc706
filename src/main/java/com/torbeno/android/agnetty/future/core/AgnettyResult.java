/*
 * A mutable holder for a result object, an exception and an integer progress value. The setters
 * store values without checks; progress starts at 0, and the other two start as null.
 */
package com.torbeno.android.agnetty.future.core;

/**
 * 消息的返回结果，封装返回对象、异常以及进度
 * 
 * @category AgnettyResult
 */
public class AgnettyResult {

    /** 返回结果 */
    private Object    mAttach;

    /** 异常处理 */
    private Exception mException;
    
    /** 进度 - 前台显示 */
    private int mProgress;

    public void setAttach(Object object) {
        mAttach = object;
    }

    public Object getAttach() {
        return mAttach;
    }

    public void setException(Exception e) {
        mException = e;
    }

    public Exception getException() {
        return mException;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }
    
    public int getProgress() {
        return this.mProgress;
    }
}
