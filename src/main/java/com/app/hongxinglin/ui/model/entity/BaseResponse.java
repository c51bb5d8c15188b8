/*
 * A generic wrapper whose data holds the payload of type T. isCodeSuccess and isSuccess both test
 * code == 200, so 404 or 500 fail, and so does a code that was never filled, which reads 0. msg
 * and message are separate fields, each with its own getter.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * Envelope of every server answer; code 200 means success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isCodeSuccess() {
        return code == 200;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
