/*
 * Carries a single int result code with a plain getter and setter.
 */
package com.peltetra.wordclock.bean;

// 更换词库返回
public class ChangeBookBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
