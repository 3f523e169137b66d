/*
 * Data holder for an article result: a status code plus data wrapping one article whose fields are
 * all strings. It holds no logic, and each getter returns the field as set, or null when it was
 * never set.
 */
package com.peltetra.beans;

public class ArticelinfosBean {

    /**
     * An int, so it reads 0 when never set.
     */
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

    /**
     * Nested one level under data, so getData and getArticle can each return null and callers must
     * check every step.
     */
    public static class DataBean {

        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public static class ArticleBean {

            /**
             * The id is kept as a String, not a number.
             */
            private String id;
            private String title;
            private String content;
            private String clockname;
            /**
             * clockstatus is a String here, while ClockBean in CalenderInRecyBean holds
             * clockstatus as an int.
             */
            private String clockstatus;
            /**
             * showtime is a plain String; no date parsing happens in this class.
             */
            private String showtime;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getClockname() {
                return clockname;
            }

            public void setClockname(String clockname) {
                this.clockname = clockname;
            }

            public String getClockstatus() {
                return clockstatus;
            }

            public void setClockstatus(String clockstatus) {
                this.clockstatus = clockstatus;
            }

            public String getShowtime() {
                return showtime;
            }

            public void setShowtime(String showtime) {
                this.showtime = showtime;
            }
        }
    }
}
