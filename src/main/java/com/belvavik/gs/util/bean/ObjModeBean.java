package com.belvavik.gs.util.bean;

/**
 * The server's reply envelope: code "0" is success, msg explains a failure, data is already parsed
 * into the type the presenter asked for.
 */
public class ObjModeBean {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
