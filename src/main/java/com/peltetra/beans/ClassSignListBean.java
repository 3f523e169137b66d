/*
 * The outer class has no fields and only nests DataBean, which carries status, is_sign, signstatus
 * and create_time_user for one record.
 */
package com.peltetra.beans;

public class ClassSignListBean {

    public static class DataBean {

        /**
         * status and signstatus are both Strings while is_sign is an int, and this class defines
         * no values for any of them.
         */
        private String status;
        /**
         * An int, so it reads 0 when not set.
         */
        private int is_sign;
        private String signstatus;
        /**
         * create_time_user is a String; no date parsing happens here.
         */
        private String create_time_user;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getSignstatus() {
            return signstatus;
        }

        public void setSignstatus(String signstatus) {
            this.signstatus = signstatus;
        }

        public String getCreate_time_user() {
            return create_time_user;
        }

        public void setCreate_time_user(String create_time_user) {
            this.create_time_user = create_time_user;
        }
    }
}
