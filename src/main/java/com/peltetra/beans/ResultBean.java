/*
 * Holds a code and message pair. Here code is a String, unlike the int code of RegistBean, so it
 * starts as null rather than 0.
 */
package com.peltetra.beans;

public class ResultBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
