/*
 * Pairs an int status code with a list of id and title entries. The list is stored and returned as
 * the same reference, not copied.
 */
package com.peltetra.beans;

import java.util.List;

public class SbsdCatBean {

    private int status_code;
    /**
     * Null until setData runs. After that, getData hands back exactly the list the caller passed
     * in, so later changes to that list show through.
     */
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
