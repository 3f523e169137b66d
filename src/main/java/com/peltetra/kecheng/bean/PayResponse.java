/*
 * Holds a String status code and a DataBean of seven String fields named appid, partnerid,
 * prepayid, pack, noncestr, timestamp and sign. The class only stores and returns them; none is
 * derived from another here, so sign is whatever was set, not recomputed from the other fields.
 */
package com.peltetra.kecheng.bean;

public class PayResponse {

    /**
     * A String, so code checks must use equals.
     */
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

    /**
     * Each getter returns its field exactly as set; with only the default constructor, every field
     * is null until its setter is called.
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String pack;
        private String noncestr;
        /**
         * timestamp is a String, so any numeric use needs a parse first.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPack() {
            return pack;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
