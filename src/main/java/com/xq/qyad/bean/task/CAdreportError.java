/*
 * Carries a msg, an int type and a source string, set once in the constructor.
 */
package com.xq.qyad.bean.task;

public class CAdreportError {
    private String msg;
    private int type;
    private String source;

    public CAdreportError(String msg, int type, String source) {
        this.msg = msg;
        this.type = type;
        this.source = source;
    }
}
