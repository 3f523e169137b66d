/*
 * The outer class has no fields of its own and only contains the static nested DataBean. That
 * DataBean describes one coupon with string amounts, an int is_use and a list of strings. Because
 * DataBean is static, it is created directly, without an outer instance.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class MyCouponResponse {

    public static class DataBean {

        private String id;
        private String name;
        private String type;
        private String price;
        /**
         * price and min_price are separate strings; nothing here compares one with the other.
         */
        private String min_price;
        private String use_time;
        /**
         * int, so it reads 0 when never set.
         */
        private int is_use;
        /**
         * Stays null until set, and the getter returns this same list, not a copy.
         */
        private List<String> c_name;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public List<String> getC_name() {
            return c_name;
        }

        public void setC_name(List<String> c_name) {
            this.c_name = c_name;
        }
    }
}
