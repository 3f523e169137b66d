/*
 * Plain holder for the list of levels under one point, along with the response's status code and
 * message; each level has an id, a name and two flags.
 */
package com.peltetra.tiku.bean;

import java.util.List;

/**
 * 一个考点下的关卡列表（guanqia_list）
 */
public class MyBean {
    /**
     * The status code and the message are strings from the response, with no parsing here.
     */
    private String status_code;
    private String message;
    private List<DataBean> data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One level; every field, the flags included, is a string as received, so callers compare text
     * rather than booleans.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String is_open;
        private String have_huangguan;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getHave_huangguan() {
            return have_huangguan;
        }

        public void setHave_huangguan(String have_huangguan) {
            this.have_huangguan = have_huangguan;
        }
    }
}
