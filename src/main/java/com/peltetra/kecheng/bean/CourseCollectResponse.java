/*
 * Holds an integer status_code and a list of course entries, read through plain accessors with no
 * logic. Each entry's course_id is an int, while price, market_price and sale_num are strings, so
 * numeric use of those is up to the caller. The data list stays null until setData is called.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class CourseCollectResponse {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * int, so it reads 0 when unset, while the other entry fields read null.
         */
        private int course_id;
        private String type;
        private String name;
        private String cover_image;
        private String price;
        private String market_price;
        /**
         * A count kept as a String; a caller that parses it must handle null and non-numeric text.
         */
        private String sale_num;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }
    }
}
