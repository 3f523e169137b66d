/*
 * Holds a status code and a list of DataDTO entries whose fields are all strings, including id and
 * view_count. Getters return the stored values unchanged, and the list is shared by reference with
 * whatever was passed to setData.
 */
package com.peltetra.beans;

import java.util.List;

public class JFZLBean {

    private int status_code;
    private List<DataDTO> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * A String here, while JFZLCatBean stores its id as an int, so comparing the two needs a
         * conversion.
         */
        private String id;
        private String title;
        private String tags;
        private String images;
        private String files1;
        /**
         * Kept as a String, so numeric use needs parsing. Integer.parseInt turns "42" into 42, but
         * throws on null or on text that is not a number.
         */
        private String view_count;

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

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getFiles1() {
            return files1;
        }

        public void setFiles1(String files1) {
            this.files1 = files1;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }
    }
}
