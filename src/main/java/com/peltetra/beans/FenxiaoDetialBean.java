/*
 * Holds one parsed reply whose data object carries five strings (title, summary, video, qqqunkey,
 * url), a list of images and a context object made of parallel string lists. Every field is
 * private and has a plain getter and setter, so an instance is filled through its setters, for
 * example by a bean-style JSON binder, and read back through its getters. No method checks, copies
 * or defaults anything: a field never set stays null, and the getters return the very list or
 * object that was stored.
 */
package com.peltetra.beans;

import java.io.Serializable;
import java.util.List;

public class FenxiaoDetialBean {

    /**
     * The whole payload; null until setData is called, so a caller chaining getData().getTitle()
     * has to check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an outer FenxiaoDetialBean instance,
     * as setter-based binding needs.
     */
    public static class DataBean {

        private String title;
        private String summary;
        private String video;
        private String qqqunkey;
        private String url;
        /**
         * Stored as the reference passed to setImages, so later changes the caller makes to that
         * list show through getImages.
         */
        private List<ImagesBean> images;
        /**
         * Null when the reply had no context; the nested lists inside it can be null independently
         * of each other.
         */
        private ContextDTO context;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getQqqunkey() {
            return qqqunkey;
        }

        public void setQqqunkey(String qqqunkey) {
            this.qqqunkey = qqqunkey;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public ContextDTO getContext() {
            return context;
        }

        public void setContext(ContextDTO context) {
            this.context = context;
        }

        /**
         * Nothing ties the five lists to one length, so code pairing title.get(i) with
         * name.get(i), mobile.get(i), address.get(i) and loglnt.get(i) must check every list's
         * size itself. It is marked Serializable, but serialising succeeds only when the stored
         * List implementations are serializable too.
         */
        public static class ContextDTO implements Serializable {

            private List<String> title;
            private List<String> name;
            private List<String> mobile;
            private List<String> address;
            private List<String> loglnt;

            public List<String> getTitle() {
                return title;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }

            public List<String> getName() {
                return name;
            }

            public void setName(List<String> name) {
                this.name = name;
            }

            public List<String> getMobile() {
                return mobile;
            }

            public void setMobile(List<String> mobile) {
                this.mobile = mobile;
            }

            public List<String> getAddress() {
                return address;
            }

            public void setAddress(List<String> address) {
                this.address = address;
            }

            public List<String> getLoglnt() {
                return loglnt;
            }

            public void setLoglnt(List<String> loglnt) {
                this.loglnt = loglnt;
            }
        }

        /**
         * One picture, made of a url and its alt text; with only String fields, an instance can be
         * serialised as it is.
         */
        public static class ImagesBean implements Serializable {

            private String url;
            private String alt;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }
        }

        /**
         * A title and url pair nested in DataBean; unlike its two siblings it is not marked
         * Serializable.
         */
        public static class UrlBean {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
