/*
 * Holds an integer status_code and one DataBean, which pairs a count string with a list of course
 * entries. A reader calls getData(), then getAllcourse(), and reads each entry's fields through
 * plain accessors with no checks. The count is stored apart from the list, so nothing here makes
 * my_course_num match the list's size.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class NewCourseBean {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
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
         * A String rather than an int, so using it as a number needs parsing and a null check.
         */
        private String my_course_num;
        private List<AllcourseBean> allcourse;

        public String getMy_course_num() {
            return my_course_num;
        }

        public void setMy_course_num(String my_course_num) {
            this.my_course_num = my_course_num;
        }

        public List<AllcourseBean> getAllcourse() {
            return allcourse;
        }

        public void setAllcourse(List<AllcourseBean> allcourse) {
            this.allcourse = allcourse;
        }

        public static class AllcourseBean {

            private String goods_id;
            /**
             * The only int in each entry; it reads 0 when unset, while every other field reads
             * null.
             */
            private int type;
            private String name;
            private String bq;
            private String cover_image;
            /**
             * classhour and sale_num are kept as text, so any arithmetic on them needs conversion
             * first.
             */
            private String classhour;
            private String sale_num;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBq() {
                return bq;
            }

            public void setBq(String bq) {
                this.bq = bq;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getClasshour() {
                return classhour;
            }

            public void setClasshour(String classhour) {
                this.classhour = classhour;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
