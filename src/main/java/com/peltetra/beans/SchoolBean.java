/*
 * Holds only a list of entries, each with one title. Unlike most beans here, it has no status_code
 * field.
 */
package com.peltetra.beans;

import java.util.List;

public class SchoolBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
