/*
 * Callback that receives a confirmed value of type T.
 */
package com.melnevik.ec.listener;

public interface OnConfirmListener<T> {
    void confirm(T data);
}
