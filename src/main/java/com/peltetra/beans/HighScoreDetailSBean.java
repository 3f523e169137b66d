/*
 * Holds a status code and a DataBeanX that itself wraps a list of DataBean records, so reaching an
 * entry takes getData().getData().get(i). Each entry carries content, video, allimages and images
 * strings and a list of TypeIdBean records with title, from and author. Every level is stored and
 * returned by reference with no checks, so the outer data, the inner list and each type_id list
 * may each be null.
 */
package com.peltetra.beans;

import java.util.List;

public class HighScoreDetailSBean {

    private int status_code;
    /**
     * Typed DataBeanX rather than DataBean because this payload is an object that holds a list,
     * not the list itself.
     */
    private DataBeanX data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The second data level; null until setData is called on the DataBeanX.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String content;
            private String video;
            /**
             * allimages and images are two independent strings; setting one never changes the
             * other.
             */
            private String allimages;
            private String images;
            private List<TypeIdBean> type_id;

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

            public String getAllimages() {
                return allimages;
            }

            public void setAllimages(String allimages) {
                this.allimages = allimages;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public List<TypeIdBean> getType_id() {
                return type_id;
            }

            public void setType_id(List<TypeIdBean> type_id) {
                this.type_id = type_id;
            }

            /**
             * Same shape as the TypeIdBean in HighScoreDetailBean, but a distinct class.
             */
            public static class TypeIdBean {

                private String title;
                private String from;
                private String author;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getFrom() {
                    return from;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }
            }
        }
    }
}
