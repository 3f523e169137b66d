/*
 * Pairs an int status code with a list of course entries. Each entry holds a goods id, name,
 * images, type, keshi and three int fields.
 */
package com.peltetra.beans;

import java.util.List;

public class UserCourseBean {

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

        /**
         * goods_id is a String, unlike the int ids in several sibling beans, so it starts as null
         * and needs equals rather than == to compare by value.
         */
        private String goods_id;
        private String name;
        private String images;
        private String type;
        private String keshi;
        /**
         * An int with no bound enforced here, so values below 0 or above 100 are stored unchanged.
         */
        private int learn_percent;
        /**
         * is_buy and is_live are ints rather than booleans, so any int value fits, such as 2. An
         * unset field also reads 0, so a missing flag looks the same as an explicit 0.
         */
        private int is_buy;
        private int is_live;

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public int getLearn_percent() {
            return learn_percent;
        }

        public void setLearn_percent(int learn_percent) {
            this.learn_percent = learn_percent;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_live() {
            return is_live;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }
    }
}
