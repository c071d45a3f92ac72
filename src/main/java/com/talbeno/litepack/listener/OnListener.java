/*
 * Generic result listener: onSuccess receives the data, onFailure an error number and message.
 */
package com.talbeno.litepack.listener;

public interface OnListener<T> {

    int CODE_OK = 200;

    int CODE_ERROR = -1;

    /**
     * 返回成功
     */
    void onSuccess(T data);

    void onFailure(int errorNo, String strMsg);

}
