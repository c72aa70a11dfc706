/*
 * Generic envelope for every response, with the payload class given by T. The reader must know T,
 * for example through a Gson TypeToken; otherwise data comes back as Gson's generic maps and
 * lists.
 */
package com.torbeno.android.agnetty.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common shape of every answer: a success flag, an error code and message when it failed, and
 * the payload in data. The code and message are also read under the names "code" and
 * "message".
 */
public class BaseResponse<T> extends BaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * If the success field is missing, it stays false, the Java default for a boolean.
     */
    private boolean success;

    /**
     * Gson writes errorCode and reads either errorCode or code; if both appear, the one processed
     * last wins.
     */
    @SerializedName(value = "errorCode", alternate = {"code"})
    private String errorCode;

    @SerializedName(value = "errorMsg", alternate = {"message"})
    private String errorMsg;

    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
