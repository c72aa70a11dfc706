/*
 * Generic wrapper matching the shape of each server answer, with T as the payload type.
 * RxTransformer.checkResult reads isSuccess() to decide whether a stream goes on or fails with an
 * ApiException.
 */
package com.melnevik.store.core.net.bean;

/**
 * The envelope every API answer comes in: success flag, code (20000 when all went well), message,
 * the payload and, for lists, the paging figures.
 */
public class BaseResult<T> {

    private int code;
    private String message;
    /**
     * This is a primitive, so an answer that never sets it leaves it false, and that check then
     * treats the answer as failed.
     */
    private boolean success;
    private T data;
    /**
     * The paging fields stay 0 unless they are set.
     */
    private int pageIndex;
    private int pageSize;
    private int pageTotal;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Null unless set; nothing here ties it to success.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getTotal() {
        return total;
    }
}
