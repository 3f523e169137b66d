/*
 * Holds only a status code, kept as a String rather than an int.
 */
package com.peltetra.kecheng.bean;

public class CreatResponse {

    private String status_code;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
