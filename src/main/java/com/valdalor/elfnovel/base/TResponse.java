/*
 * Generic envelope for server replies: a numeric code, a message and a payload of type T. Only
 * code and data have setters.
 */
package com.valdalor.elfnovel.base;

/**
 * 名  称 TResponse
 * 功能描述：服务器返回的统一外壳 {code, msg, data}
 */
public class TResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
