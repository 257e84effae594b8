package com.xq.qyad.bean;

/** Server reply: code 200 is success, msg the reason otherwise, data the payload. */
public class BaseResultBean<T> {
    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any other code counts as failure, including a missing one, which stays 0.
     */
    public boolean doesSuccess() {
        return code == 200;
    }
}
