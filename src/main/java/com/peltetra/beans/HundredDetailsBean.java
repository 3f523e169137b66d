/*
 * Holds a status code and one DataBean of six strings: title, subject, description, content, video
 * and images. Nothing is parsed or combined; each getter returns exactly what its setter last
 * stored, or null if it was never set.
 */
package com.peltetra.beans;

public class HundredDetailsBean {

    /**
     * A primitive int, so an unset value reads 0.
     */
    private int status_code;
    /**
     * Null until set; check it before reading any of the six strings.
     */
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

        private String title;
        private String subject;
        private String description;
        private String content;
        private String video;
        /**
         * A single string even though the name is plural; no splitting is done here.
         */
        private String images;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
