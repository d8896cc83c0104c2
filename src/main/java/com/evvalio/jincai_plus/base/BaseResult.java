package com.evvalio.jincai_plus.base;

/**
 * Common part of every server answer: code (1 means success) and msg. Presenters also build one
 * with code -2 on a failed request. Result models that carry data extend it and add their own data.
 */
public class BaseResult {

    private int code;
    private String msg;

    public BaseResult() {
    }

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
}
