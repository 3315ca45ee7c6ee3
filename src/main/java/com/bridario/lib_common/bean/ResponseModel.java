package com.bridario.lib_common.bean;

/**
 * The envelope of every server answer: {"code":..,"msg":..,"data":..}. Code 200 is success;
 * 401 means the request carried no known token.
 */
public class ResponseModel<T> {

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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
