/*
 * Pairs an int status code with a list of entries. Each entry carries title, description, images,
 * url, created_at and view_count. Entries are independent, and nothing here orders or filters the
 * list.
 */
package com.peltetra.beans;

import java.util.List;

public class ShengBenBeans {

    /**
     * Primitive int, so it reads 0 until set.
     */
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

        private String title;
        private String description;
        private String images;
        private String url;
        /**
         * The creation time is a String, so no date parsing or time-zone handling happens in this
         * class.
         */
        private String created_at;
        /**
         * The only int in an entry; an absent value reads as 0, which looks the same as an
         * explicit 0.
         */
        private int view_count;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
