/*
 * Holds the server's reply envelope, a code, a message and a data payload of type T, filled by
 * Gson or built directly in HttpClient.
 */
package com.wrq.library.net.bean;

/**
 * 服务器返回的信封：{code, msg, data}
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public BaseBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
