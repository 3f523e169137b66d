/*
 * Holds a single list named result, whose elements are the nested ResultBean type, each a flat set
 * of eight String fields. There is no status code or message, only the list.
 */
package com.peltetra.beans;

import java.util.List;

public class TuiJianBean {

    /**
     * Inside this class, ResultBean resolves to the nested class, which shadows the top-level
     * com.peltetra.beans.ResultBean. Code elsewhere in the package must write
     * TuiJianBean.ResultBean to reach this one.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String id;
        private String catid;
        private String collection;
        private String title;
        private String description;
        private String thumb;
        private String keshi;
        /**
         * All eight fields, including nowcount and keshi, are Strings. Any arithmetic on them
         * needs a parse first, and a null value stays null.
         */
        private String nowcount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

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

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getNowcount() {
            return nowcount;
        }

        public void setNowcount(String nowcount) {
            this.nowcount = nowcount;
        }
    }
}
