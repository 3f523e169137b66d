/*
 * Carries only an int status code and a message; status_code reads 0 until set.
 */
package com.peltetra.beans;

public class StatusBean {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
