/*
 * Wraps one list of strings, which is null until set and shared by reference.
 */
package com.peltetra.beans;

import java.util.List;

public class KaoShiBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
