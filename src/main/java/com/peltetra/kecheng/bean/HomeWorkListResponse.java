/*
 * Holds a String status_code and a list of entries of the nested type mData, each made only of
 * strings. Nothing is parsed: is_done, count and created_at stay as text, so callers decide how to
 * read them and must handle null for any field never set. The data list is null until setData is
 * called.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class HomeWorkListResponse {

    /**
     * A String here, unlike the int codes in most other holders, so it must be compared with
     * equals rather than ==.
     */
    private String status_code;
    private List<mData> data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public List<mData> getData() {
        return data;
    }

    public void setData(List<mData> data) {
        this.data = data;
    }

    /**
     * The lowercase class name mData is also the list's element type, so renaming it touches the
     * data field and both of its accessors.
     */
    public static class mData {

        private String id;
        private String title;
        private String name;
        private String remark;
        private String images;
        private String count;
        private String is_done;
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIs_done() {
            return is_done;
        }

        public void setIs_done(String is_done) {
            this.is_done = is_done;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
