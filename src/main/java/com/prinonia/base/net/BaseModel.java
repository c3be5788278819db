package com.prinonia.base.net;

/**
 * The server's reply envelope: errcode "0" means success, msg is the text to show otherwise.
 * Response models add their payload fields beside these two.
 */
public class BaseModel extends BaseBean {
    public String errcode;
    public String msg;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
