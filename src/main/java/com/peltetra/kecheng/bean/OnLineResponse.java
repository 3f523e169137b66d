/*
 * Holds a String status code and a DataBean with a single String is_online; values are stored and
 * returned unchanged, and getData returns null until setData runs.
 */
package com.peltetra.kecheng.bean;

public class OnLineResponse {

    private String status_code;
    private DataBean data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String rather than a boolean or int, so tests on it must use equals, and null means it
         * was never set.
         */
        private String is_online;

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }
    }
}
