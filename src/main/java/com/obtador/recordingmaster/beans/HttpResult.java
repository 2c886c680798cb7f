package com.obtador.recordingmaster.beans;

/**
 * The radio server's answer: code 0 and the data, or another code and its message.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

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
