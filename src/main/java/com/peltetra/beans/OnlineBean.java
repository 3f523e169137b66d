/*
 * Holds a status code, a message and a DataBean of six contact strings: tel, QQ, wechat, qqqun,
 * qqqunkey and contact. Each value is stored and returned as given, with no format checks.
 */
package com.peltetra.beans;

public class OnlineBean {

    private int status_code;
    private String message;
    /**
     * Null until set; check it before reading any contact field.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tel;
        /**
         * An uppercase field name with getQQ and setQQ. The bean-property name derived from getQQ
         * stays QQ because both of its leading letters are capitals.
         */
        private String QQ;
        private String wechat;
        private String qqqun;
        /**
         * Shares its name with a field in the DataBean of FenxiaoDetialBean, but the two are
         * unrelated fields in separate classes.
         */
        private String qqqunkey;
        private String contact;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQqqun() {
            return qqqun;
        }

        public void setQqqun(String qqqun) {
            this.qqqun = qqqun;
        }

        public String getQqqunkey() {
            return qqqunkey;
        }

        public void setQqqunkey(String qqqunkey) {
            this.qqqunkey = qqqunkey;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
