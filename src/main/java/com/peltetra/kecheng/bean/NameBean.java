/*
 * Holds a single mutable name string, which is null until set.
 */
package com.peltetra.kecheng.bean;

public class NameBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
