/*
 * Holds a registration reply: an int code, a message, and the user id and name, each stored and
 * returned unchanged by its accessor pair.
 */
package com.peltetra.beans;

public class RegistBean {

    /**
     * Primitive int, so it reads 0 until setCode is called.
     */
    private int code;
    private String message;
    private String userid;
    private String username;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
