/*
 * Holds a status code and a list of DataBean entries, each with a goods_id, a name, an int type
 * and the Strings keshi and bq; the classes only store and return these values. Unlike the course
 * beans, data here is a List rather than a single object, so getData returns null when unset and
 * otherwise the very list given to setData.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class NomajorBean {

    private int status_code;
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

        private String goods_id;
        private String name;
        /**
         * Reads 0 when never set, the same value an explicit 0 would give.
         */
        private int type;
        private String keshi;
        private String bq;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getBq() {
            return bq;
        }

        public void setBq(String bq) {
            this.bq = bq;
        }
    }
}
