/*
 * Holds an integer code and a list of DataBean items, each with title, description, thumb,
 * inputtime and url strings. The status field is named code here, not status_code as in most
 * neighbouring beans.
 */
package com.peltetra.beans;

import java.util.List;

public class NewsEstBean {

    private int code;
    /**
     * Null until set and returned by reference, so edits made through the getter change the stored
     * list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
        private String thumb;
        /**
         * Kept as a raw String; no date or number parsing is done here.
         */
        private String inputtime;
        private String url;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
