/*
 * Holds a status code and a flat list of Strings. SchoolYearBean extends it unchanged, so edits
 * here reshape that type as well.
 */
package com.peltetra.beans;

import java.util.List;

public class SpecialtyNameBean {

    private int status_code;
    private List<String> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
